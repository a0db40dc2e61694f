/*
 * Maps each GpsDevice.PayType ordinal to a switch case number: Docomo to 1, Au to 2, Softbank to
 * 3, and any other constant to 0. Each entry sits in its own try block, so a constant missing at
 * run time is skipped and does not fail class setup.
 */
package lanlabex;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public abstract class PayTypeSwitchMap {
    public static final int[] $SwitchMap$jp$co$mixi$miteneGPS$db$entity$GpsDevice$PayType;

    static {
        int[] iArr = new int[GpsDevice.PayType.values().length];
        try {
            iArr[GpsDevice.PayType.Docomo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[GpsDevice.PayType.Au.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[GpsDevice.PayType.Softbank.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jp$co$mixi$miteneGPS$db$entity$GpsDevice$PayType = iArr;
    }
}
