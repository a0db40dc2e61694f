package app.settings.operationmode;

import com.prolificinteractive.materialcalendarview.l_2;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

/**
 * Navigation arguments for the operation-mode screen, wrapping a single device.
 */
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
        // Equality compares the whole device, while hashCode uses only its id; equal devices must
        // therefore share an id.
        if (!l_2.p(this.device, operationModeSettingFragmentArgs.device)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        GpsDevice gpsDevice = this.device;
        // Throws NullPointerException when device is null.
        long j = gpsDevice.id;
        return Long.hashCode(j);
    }

    public final String toString() {
        return "OperationModeSettingFragmentArgs(" + "device=" + this.device + ")";
    }
}
