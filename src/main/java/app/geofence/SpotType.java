/*
 * Spot categories, each with an icon drawable and a default radius.
 */
package app.geofence;

import androidx.annotation.DrawableRes;

import jp.co.oblato.miteneGPS.R;

public enum SpotType {
    Home(R.drawable.ic_home, 100),
    School(R.drawable.ic_school, 100),
    Other(R.drawable.ic_spot_black, 100);

    @DrawableRes
    private final int iconResId;

    /**
     * All three categories use 100; the unit is not given here.
     */
    private final int defaultRadius;

    SpotType(@DrawableRes int iconResId, int defaultRadius) {
        this.iconResId = iconResId;
        this.defaultRadius = defaultRadius;
    }

    @DrawableRes
    public int getIconResId() {
        return iconResId;
    }

    public int getDefaultRadius() {
        return defaultRadius;
    }
}
