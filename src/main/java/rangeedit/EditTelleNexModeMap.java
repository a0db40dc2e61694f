/*
 * Maps each EditTelleNexMode ordinal to a switch case number: NEW to 1, EDIT to 2, and EDITED to 0
 * because its slot is never set.
 */
package rangeedit;

public abstract /* synthetic */ class EditTelleNexModeMap {

    public static final int[] $SwitchMap$rangeedit$EditTelleNexMode;

    static {
        int[] modes = new int[EditTelleNexMode.values().length];
        try {
            modes[EditTelleNexMode.NEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[EditTelleNexMode.EDIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$rangeedit$EditTelleNexMode = modes;
    }
}
