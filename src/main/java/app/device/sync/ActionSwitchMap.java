/*
 * Builds once, at class load, a table indexed by MenuAction ordinal that gives CAPTURE 1, SELECT 2
 * and DELETE 3 as switch case numbers; other slots, and any slot whose constant raises
 * NoSuchFieldError, stay 0.
 */
package app.device.sync;

import app.dialog.MenuAction;

public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$media$PhotoAction;

    static {
        int[] map = new int[MenuAction.values().length];
        try {
            map[MenuAction.CAPTURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MenuAction.SELECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[MenuAction.DELETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$media$PhotoAction = map;
    }
}
