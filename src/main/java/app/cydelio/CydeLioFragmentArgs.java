/*
 * Immutable holder for the five navigation arguments of the detail screen, read from a Bundle by
 * fromBundle, with value equality, hashing and a readable toString.
 */
package app.cydelio;

import android.os.Bundle;

public final class CydeLioFragmentArgs {
    public final long date;
    public final long deviceId;
    public final float latitude;
    public final float longitude;
    public final float zoom;

    public CydeLioFragmentArgs(long deviceId, float latitude, float longitude, float zoom, long date) {
        this.deviceId = deviceId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
        this.date = date;
    }

    /** Reads the arguments as Safe Args would: every one is required. */
    public static CydeLioFragmentArgs fromBundle(Bundle bundle) {
        // Set before any read so values unparcelled from the Bundle resolve against this app's
        // classes.
        bundle.setClassLoader(CydeLioFragmentArgs.class.getClassLoader());
        // Keys are checked in this order and the first missing one is named in the exception, so a
        // Bundle lacking both zoom and date reports zoom.
        for (String key : new String[] {"deviceId", "latitude", "longitude", "zoom", "date"}) {
            if (!bundle.containsKey(key)) {
                throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
            }
        }
        return new CydeLioFragmentArgs(bundle.getLong("deviceId"), bundle.getFloat("latitude"), bundle.getFloat("longitude"), bundle.getFloat("zoom"), bundle.getLong("date"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CydeLioFragmentArgs)) {
            return false;
        }
        CydeLioFragmentArgs cydeLioFragmentArgs = (CydeLioFragmentArgs) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, unlike ==, which
        // keeps equals consistent with Float.hashCode.
        return this.deviceId == cydeLioFragmentArgs.deviceId && Float.compare(this.latitude, cydeLioFragmentArgs.latitude) == 0 && Float.compare(this.longitude, cydeLioFragmentArgs.longitude) == 0 && Float.compare(this.zoom, cydeLioFragmentArgs.zoom) == 0 && this.date == cydeLioFragmentArgs.date;
    }

    @Override
    public final int hashCode() {
        // Folds the fields left to right as h = h * 31 + next, starting from deviceId's hash, so
        // the same five values that equals compares feed the hash.
        return Long.hashCode(this.date) + (Float.hashCode(this.zoom) + (Float.hashCode(this.longitude) + (Float.hashCode(this.latitude) + Long.hashCode(this.deviceId) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CydeLioFragmentArgs(deviceId=");
        builder.append(this.deviceId);
        builder.append(", latitude=");
        builder.append(this.latitude);
        builder.append(", longitude=");
        builder.append(this.longitude);
        builder.append(", zoom=");
        builder.append(this.zoom);
        builder.append(", date=");
        return builder.append(this.date).append(')').toString();
    }
}
