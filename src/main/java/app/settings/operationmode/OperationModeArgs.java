/*
 * Carries the GpsDevice the operation-mode screen is opened for. fromBundle reads it from a
 * navigation Bundle, and equals, hashCode and toString treat the device as the whole value.
 */
package app.settings.operationmode;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class OperationModeArgs {
    public final GpsDevice device;

    public OperationModeArgs(GpsDevice device) {
        this.device = device;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OperationModeArgs)) {
            return false;
        }
        OperationModeArgs operationModeSettingFragmentArgs = (OperationModeArgs) obj;
        // areEqual is null-safe, so two args that both hold a null device compare equal.
        if (!Intrinsics.areEqual(this.device, operationModeSettingFragmentArgs.device)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        GpsDevice gpsDevice = this.device;
        // The hash comes from the device id alone; e.g. id 42 hashes as Long.hashCode(42), which
        // is 42.
        long j = gpsDevice.id;
        return Long.hashCode(j);
    }

    public final String toString() {
        return "OperationModeSettingFragmentArgs(" + "device=" + this.device + ")";
    }

    /** Reads the "device" argument, as Safe Args' fromBundle would. */
    public static OperationModeArgs fromBundle(final android.os.Bundle bundle) {
        // Setting the class loader first lets the Bundle unparcel the GpsDevice.
        bundle.setClassLoader(OperationModeArgs.class.getClassLoader());
        // device has no default, so a missing key throws instead of yielding args with no device.
        if (!bundle.containsKey("device")) {
            throw new IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue");
        }
        return new OperationModeArgs((GpsDevice) bundle.getParcelable("device"));
    }
}
