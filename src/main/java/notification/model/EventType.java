/*
 * Message event kinds, each with the fixed code 0 to 2 that getNumber returns.
 */
package notification.model;

public enum EventType {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2),
    ;

    public final int getNumber() {
      return value;
    }

    private final int value;

    private EventType(int value) {
      this.value = value;
    }
}
