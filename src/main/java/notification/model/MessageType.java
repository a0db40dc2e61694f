/*
 * Kinds of push message, each with the fixed code 0 to 3 that getNumber returns.
 */
package notification.model;

public enum MessageType {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3),
    ;

    public final int getNumber() {
      return value;
    }

    private final int value;

    private MessageType(int value) {
      this.value = value;
    }
}
