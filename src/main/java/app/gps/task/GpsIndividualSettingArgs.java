/*
 * Navigation argument holder for one GpsDevice, read from a Bundle under the key "device".
 * Equality compares the devices, and the hash comes from the device's deviceId.
 */
package app.gps.task;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class GpsIndividualSettingArgs {
    public final GpsDevice device;

    public GpsIndividualSettingArgs(final GpsDevice gpsDevice) {
        this.device = gpsDevice;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GpsIndividualSettingArgs)) {
            return false;
        }
        final GpsIndividualSettingArgs gpsIndividualSettingFragmentArgs = (GpsIndividualSettingArgs) o;
        // Intrinsics.areEqual treats two null devices as equal and otherwise defers to
        // GpsDevice.equals.
        if (!Intrinsics.areEqual(this.device, gpsIndividualSettingFragmentArgs.device)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Reads device.deviceId, so hashing requires a non-null device.
        return Long.hashCode(this.device.deviceId);
    }

    @Override
    public String toString() {
        return "GpsIndividualSettingFragmentArgs(device=" + this.device + ")";
    }

    /** Reads the "device" argument, as Safe Args' fromBundle would. */
    public static GpsIndividualSettingArgs fromBundle(final android.os.Bundle bundle) {
        // The class loader is set first so getParcelable can rebuild the GpsDevice stored in the
        // bundle.
        bundle.setClassLoader(GpsIndividualSettingArgs.class.getClassLoader());
        // A missing key throws, while a key present with a null value yields an instance whose
        // device is null.
        if (!bundle.containsKey("device")) {
            throw new IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue");
        }
        return new GpsIndividualSettingArgs((GpsDevice) bundle.getParcelable("device"));
    }
}
