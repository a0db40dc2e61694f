package cancel.confirm;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

/**
 * Navigation arguments carrying the device to cancel.
 */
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
        if (!com.prolificinteractive.materialcalendarview.l_2.p(device, args.device)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only deviceId, so equal devices must have the same deviceId to keep the equals
        // and hashCode contract.
        return Long.hashCode(device.deviceId);
    }

    @Override
    public final String toString() {
        return "CancellationConfirmFragmentArgs(device=" + device + ")";
    }
}
