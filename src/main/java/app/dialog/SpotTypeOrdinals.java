/*
 * Maps each SpotType ordinal to a switch case number: Home gives 1, School gives 2 and every other
 * type 0. A constant missing at run time is skipped and stays 0.
 */
package app.dialog;

import app.geofence.SpotType;

/**
 * スポット種別の分岐用テーブル
 */
public abstract class SpotTypeOrdinals {
    public static final int[] $SwitchMap$app$location$SpotType;

    static {
        int[] ordinals = new int[SpotType.values().length];
        try {
            ordinals[SpotType.Home.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SpotType.School.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$location$SpotType = ordinals;
    }
}
