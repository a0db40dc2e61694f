/*
 * Three notification modes; each pairs a string resource, returned by getRes, with the integer 0,
 * 1 or 2, returned by getValue.
 */
package app.notification;

import jp.co.oblato.miteneGPS.R;

public enum NotificationMode {
    OFF(R.string.TOP_S11_8_5_1, 0),
    ON(R.string.TOP_S11_8_5_2, 1),
    DIRECT(R.string.TOP_S11_8_5_3, 2);

    private final int Res;
    private final int value;

    NotificationMode(int res, int v) {
        Res = res;
        value = v;
    }

    public final int getRes() {
        return Res;
    }

    public final int getValue() {
        return value;
    }


}
