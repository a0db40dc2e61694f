/*
 * Holds the single GpsDevice argument of the cancellation-confirm screen and reads it from a
 * navigation Bundle, with value equality based on the device.
 */
package cancel.confirm;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class CancellationConfirmFragmentArgs {
    public final GpsDevice device;

    public CancellationConfirmFragmentArgs(GpsDevice device) {
        this.device = device;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CancellationConfirmFragmentArgs)) {
            return false;
        }
        CancellationConfirmFragmentArgs args = (CancellationConfirmFragmentArgs) other;
        // areEqual accepts nulls, so two instances that both hold a null device are equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(device, args.device)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only deviceId feeds the hash, so device must be non-null here, or the field access
        // throws.
        return Long.hashCode(device.deviceId);
    }

    @Override
    public final String toString() {
        return "CancellationConfirmFragmentArgs(device=" + device + ")";
    }

    /** The arguments as the action to this screen put them in its Bundle (Safe Args' fromBundle). */
    public static CancellationConfirmFragmentArgs fromBundle(android.os.Bundle bundle) {
        // Setting the class loader first lets getParcelable find the GpsDevice class when it
        // rebuilds the object.
        bundle.setClassLoader(CancellationConfirmFragmentArgs.class.getClassLoader());
        // A missing "device" key yields null here, and the arguments are still created.
        return new CancellationConfirmFragmentArgs((GpsDevice) bundle.getParcelable("device"));
    }
}
