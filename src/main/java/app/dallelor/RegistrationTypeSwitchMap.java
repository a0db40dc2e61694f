/*
 * Maps each RegistrationType ordinal to a switch case number: ACCOUNT_REGIST maps to 1, and NORMAL
 * keeps 0.
 */
package app.dallelor;

public abstract class RegistrationTypeSwitchMap {
    public static final int[] $SwitchMap$dallelor$RegistrationType;

    static {
        int[] map = new int[RegistrationType.values().length];
        // NoSuchFieldError is caught so that a missing constant leaves its slot at 0 instead of
        // failing class initialization.
        try {
            map[RegistrationType.ACCOUNT_REGIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dallelor$RegistrationType = map;
    }
}
