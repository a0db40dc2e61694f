package app.device.sync;

import media.PhotoAction;

public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$media$PhotoAction;

    static {
        // Maps enum ordinals to switch case numbers 1 to 3; a constant that no longer exists is
        // skipped and its slot stays 0.
        int[] map = new int[PhotoAction.values().length];
        try {
            map[PhotoAction.CAPTURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PhotoAction.SELECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PhotoAction.DELETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$media$PhotoAction = map;
    }
}
