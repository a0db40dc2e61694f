/*
 * Target platforms for a message, each with the fixed code 0 to 3 that getNumber returns.
 */
package notification.model;

public enum Platform {
    UNKNOWN_OS(0x00000000),
    ANDROID(0x00000001),
    IOS(0x00000002),
    WEB(0x00000003),
    ;

    public final int getNumber() {
      return value;
    }

    private final int value;

    private Platform(int value) {
      this.value = value;
    }
}
