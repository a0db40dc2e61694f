/*
 * Builds, once at class load, a table indexed by GpsDevice.Authority ordinal, holding 1 for Owner,
 * 2 for Follower and 0 for any other constant.
 */
package app.adapters;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public abstract class AuthorityTypeMap {
    public static final int[] $SwitchMap$app$member$AuthorityType;

    static {
        int[] iArr = new int[GpsDevice.Authority.values().length];
        // A NoSuchFieldError for a missing constant is swallowed, leaving its slot at 0.
        try {
            iArr[GpsDevice.Authority.Owner.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[GpsDevice.Authority.Follower.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$member$AuthorityType = iArr;
    }
}
