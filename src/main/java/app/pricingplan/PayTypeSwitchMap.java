/*
 * Maps each GpsDevice.PayType ordinal to a fixed int, so a switch can branch on these ints. The
 * four named constants get 1 to 4 in the order assigned below. Any other constant keeps the
 * array's default of 0.
 */
package app.pricingplan;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public abstract class PayTypeSwitchMap {
    public static final int[] $SwitchMap$jp$co$mixi$miteneGPS$db$entity$GpsDevice$PayType;

    static {
        int[] map = new int[GpsDevice.PayType.values().length];
        // If a named constant is missing from the enum at run time, NoSuchFieldError is thrown.
        // Catching it leaves that slot at 0 instead of failing class initialization.
        try {
            map[GpsDevice.PayType.Docomo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[GpsDevice.PayType.Au.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[GpsDevice.PayType.Softbank.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[GpsDevice.PayType.CreditCard.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jp$co$mixi$miteneGPS$db$entity$GpsDevice$PayType = map;
    }
}
