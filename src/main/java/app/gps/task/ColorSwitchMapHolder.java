/*
 * Builds, once at class load, the $SwitchMap$color$ThemeColor table, which maps each
 * DeviceLocation ordinal to a case number from Green 1 through Pink 6.
 */
package app.gps.task;

import app.geofence.DeviceLocation;

public abstract class ColorSwitchMapHolder {
    public static final int[] $SwitchMap$color$ThemeColor;

    static {
        int[] map = new int[DeviceLocation.values().length];
        try {
            // Each store has its own try, so a missing constant is skipped and its slot keeps 0
            // while the rest are still filled.
            map[DeviceLocation.Green.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeviceLocation.Yellow.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeviceLocation.Purple.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeviceLocation.Blue.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeviceLocation.Orange.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeviceLocation.Pink.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$color$ThemeColor = map;
    }
}
