/*
 * Immutable description of one push message: its identifiers, routing keys, content, a priority,
 * the target device token, an event type and two links. Every field is final and set once by the
 * constructor.
 */
package notification.model;

public final class Message2 {

    public final long messageId;

    public final String sender;
    public final String collapseKey;

    public final MessageType type;

    public final Platform platform;
    public final String title;
    public final String body;
    public final int priority;
    public final String deviceToken;
    public final EventType event;
    public final String url;
    public final String imageUrl;

    public static final int DEFAULT_VALUE = 0;

    static {
        MessageType defaultType = MessageType.UNKNOWN;
        Platform defaultPlatform = Platform.UNKNOWN_OS;
        EventType defaultEvent = EventType.UNKNOWN_EVENT;
    }

    /**
     * Arguments are stored as given, with no null or range checks, so enum fields may hold null
     * rather than their UNKNOWN constants.
     */
    public Message2(long messageId,
                    String sender,
                    String collapseKey,
                    MessageType type,
                    Platform platform,
                    String title,
                    String body,
                    int priority,
                    String deviceToken,
                    EventType event,
		    String url,
		    String imageUrl) {
        this.messageId = messageId;
        this.sender = sender;
        this.collapseKey = collapseKey;
        this.type = type;
        this.platform = platform;
	this.title = title;
	this.body = body;
	this.priority = priority;
	this.deviceToken = deviceToken;
	this.event = event;
	this.url = url;
	this.imageUrl = imageUrl; 
    }
}
