package app.gps.task;

import androidx.lifecycle.q1_2;
import androidx.lifecycle.x1_2;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

/**
 * device starts null; callers must assign it before reading it.
 */
public final class DeviceViewModel extends x1_2 {

    public final q1_2 savedStateHandle;
    public GpsDevice device;

    public DeviceViewModel(q1_2 savedStateHandle) {
        this.savedStateHandle = savedStateHandle;

        // The saved "device" entry is read, but the device field starts unset
        GpsDevice device = (GpsDevice) savedStateHandle.b("device");
        this.device = null;
    }
}
