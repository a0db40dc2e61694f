/*
 * Value object for the profile setting screen's navigation arguments: a serial number, a
 * parcelable GpsDevice and a generation number. fromBundle reads them from a Bundle, and equals,
 * hashCode and toString make instances comparable and printable.
 */
package app.device.sync;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class GpsProfileSettingArgs {
    public final String serialNumber;

    public final GpsDevice device;

    public final int generationNo;

    public GpsProfileSettingArgs(String serialNumber, GpsDevice device, int generationNo) {
        this.serialNumber = serialNumber;
        this.device = device;
        this.generationNo = generationNo;
    }

    /**
     * Reads the arguments put by ActionTransitionToGpsDeviceProfileSetting; generationNo is 1 when absent.
     */
    public static GpsProfileSettingArgs fromBundle(Bundle bundle) {
        // The Bundle needs this class loader to rebuild the GpsDevice parcelable.
        bundle.setClassLoader(GpsProfileSettingArgs.class.getClassLoader());
        // Absent serialNumber or device keys leave those fields null.
        return new GpsProfileSettingArgs(bundle.getString("serialNumber"), (GpsDevice) bundle.getParcelable("device"), bundle.getInt("generationNo", 1));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GpsProfileSettingArgs)) {
            return false;
        }
        GpsProfileSettingArgs gpsProfileSettingArgs = (GpsProfileSettingArgs) obj;
        // Devices are compared with equals, but hashCode uses only their deviceId, so devices that
        // are equal must share a deviceId.
        return Intrinsics.areEqual(this.serialNumber, gpsProfileSettingArgs.serialNumber) && Intrinsics.areEqual(this.device, gpsProfileSettingArgs.device) && this.generationNo == gpsProfileSettingArgs.generationNo;
    }

    @Override
    public final int hashCode() {
        String str = this.serialNumber;
        int deviceHash = 0;
        // Example: serialNumber null, device null and generationNo 1 give (0 + 0) * 31 + 1 = 1;
        // the name hash is multiplied by 31 before the device hash is added.
        int nameHash = (str == null ? 0 : str.hashCode()) * 31;
        GpsDevice gpsDevice = this.device;
        if (gpsDevice != null) {
            deviceHash = Long.hashCode(gpsDevice.deviceId);
        }
        return Integer.hashCode(this.generationNo) + ((nameHash + deviceHash) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("GpsDeviceProfileSettingFragmentArgs(serialNumber=");
        sb2.append(this.serialNumber);
        sb2.append(", device=");
        sb2.append(this.device);
        sb2.append(", generationNo=");
        return sb2.append(this.generationNo).append(')').toString();
    }
}
