package app.device.sync;

import com.prolificinteractive.materialcalendarview.l_2;

import app.compose.util.ComposeUtils;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

/**
 * Navigation arguments for the GPS device profile setting screen.
 */
public final class GpsProfileSettingArgs {
    public final String serialNumber;

    public final GpsDevice device;

    public final int generationNo;

    public GpsProfileSettingArgs(String serialNumber, GpsDevice device, int generationNo) {
        this.serialNumber = serialNumber;
        this.device = device;
        this.generationNo = generationNo;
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
        // Devices are compared with equals, but hashCode uses only deviceId, so equal devices must
        // share the same deviceId.
        return l_2.p(this.serialNumber, gpsProfileSettingArgs.serialNumber) && l_2.p(this.device, gpsProfileSettingArgs.device) && this.generationNo == gpsProfileSettingArgs.generationNo;
    }

    @Override
    public final int hashCode() {
        String str = this.serialNumber;
        int deviceHash = 0;
        // Standard 31-based combination; a null serial number or device contributes 0.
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
        return ComposeUtils.appendIntChar(sb2, this.generationNo, ')');
    }
}
