package cancel.confirm;

import androidx.lifecycle.x1_2;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

/**
 * Keeps the selected device across configuration changes.
 */
public final class DeviceViewModel extends x1_2 {
    public GpsDevice device;
}
