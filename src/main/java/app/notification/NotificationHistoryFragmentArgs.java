/*
 * Typed navigation arguments for the notification history screen: a required GpsDevice, a date
 * long and an ifFromNotification flag. fromBundle reads them out of a Bundle. equals, hashCode and
 * toString make the holder behave as a value object.
 */
package app.notification;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationHistoryFragmentArgs {
    public final GpsDevice device;
    public final long date;
    public final boolean ifFromNotification;

    public NotificationHistoryFragmentArgs(GpsDevice device, long date, boolean ifFromNotification) {
        this.device = device;
        this.date = date;
        this.ifFromNotification = ifFromNotification;
    }

    /** The arguments in [bundle] (as Safe Args would read them). */
    public static NotificationHistoryFragmentArgs fromBundle(Bundle bundle) {
        // The Bundle needs this class loader before getParcelable, so that it can rebuild the
        // GpsDevice Parcelable.
        bundle.setClassLoader(NotificationHistoryFragmentArgs.class.getClassLoader());
        // An absent key and a null value are both rejected with IllegalArgumentException; only
        // date and ifFromNotification are optional.
        if (!bundle.containsKey("device")) {
            throw new IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue");
        }
        GpsDevice device = (GpsDevice) bundle.getParcelable("device");
        if (device == null) {
            throw new IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.");
        }
        // When absent, date defaults to 0L and ifFromNotification defaults to false.
        return new NotificationHistoryFragmentArgs(device, bundle.getLong("date", 0L), bundle.getBoolean("ifFromNotification", false));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationHistoryFragmentArgs)) return false;
        NotificationHistoryFragmentArgs that = (NotificationHistoryFragmentArgs) other;
        if (!Intrinsics.areEqual(this.device, that.device)) return false;
        if (this.date != that.date) return false;
        return this.ifFromNotification == that.ifFromNotification;
    }

    @Override
    public final int hashCode() {
        // Example: deviceId 1, date 0 and flag true give 1, then 1*31+0 = 31, then 31*31+1 = 962.
        int b = Long.hashCode(this.device.deviceId);
        b = b * 31 + Long.hashCode(this.date);
        b = b * 31 + (this.ifFromNotification ? 1 : 0);
        return b;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotificationHistoryFragmentArgs(device=");
        sb.append(this.device);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", ifFromNotification=");
        sb.append(this.ifFromNotification);
        sb.append(")");
        return sb.toString();
    }
}
