package app.gps.task;

import color.ThemeColor;

/**
 * Maps ThemeColor ordinals to switch cases 1 to 6; colors not listed stay 0.
 */
public abstract class ColorSwitchMapHolder {
    public static final int[] $SwitchMap$color$ThemeColor;

    static {
        int[] map = new int[ThemeColor.values().length];
        // Each entry is guarded on its own, so a missing constant leaves only its own slot at 0.
        try {
            map[ThemeColor.Green.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ThemeColor.Yellow.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ThemeColor.Purple.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ThemeColor.Blue.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ThemeColor.Orange.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ThemeColor.Pink.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$color$ThemeColor = map;
    }
}
