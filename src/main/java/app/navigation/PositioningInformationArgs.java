/*
 * Holds the two required navigation arguments of the positioning information screen, a device and
 * one positioning record, and rebuilds them from a Bundle with value-style equality.
 */
package app.navigation;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import jp.co.oblato.miteneGPS.data.navigation.PositioningInfoData;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class PositioningInformationArgs {
    public final GpsDevice device;
    public final PositioningInfoData positioningHistory;

    /**
     * Takes the record first and the device second, the reverse of the field order.
     */
    public PositioningInformationArgs(PositioningInfoData positioningInfoData, GpsDevice gpsDevice) {
        this.device = gpsDevice;
        this.positioningHistory = positioningInfoData;
    }

    /** The record screen's (TOP-S10) arguments from action_transition_to_positioning_Information's bundle, as Safe Args reads them. */
    public static PositioningInformationArgs fromBundle(Bundle bundle) {
        // Setting the class loader lets getParcelable find the app's Parcelable classes while
        // unparcelling.
        bundle.setClassLoader(PositioningInformationArgs.class.getClassLoader());
        GpsDevice device = bundle.getParcelable("device");
        PositioningInfoData record = bundle.getParcelable("positioningHistory");
        // A missing or null entry for either key fails here, so instances built this way never
        // hold null.
        if (device == null || record == null) {
            throw new IllegalArgumentException("Arguments \"device\" and \"positioningHistory\" are required");
        }
        return new PositioningInformationArgs(record, device);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PositioningInformationArgs)) {
            return false;
        }
        PositioningInformationArgs positioningInformationArgs = (PositioningInformationArgs) obj;
        return Intrinsics.areEqual(this.device, positioningInformationArgs.device) && Intrinsics.areEqual(this.positioningHistory, positioningInformationArgs.positioningHistory);
    }

    @Override
    public final int hashCode() {
        // This reads deviceId rather than the whole device, and both fields must be non-null; for
        // deviceId 5 the device part is 5 * 31 = 155.
        return this.positioningHistory.hashCode() + (Long.hashCode(this.device.deviceId) * 31);
    }

    @Override
    public final String toString() {
        return "PositioningInformationFragmentArgs(device=" + this.device + ", positioningHistory=" + this.positioningHistory + ")";
    }
}
