package app.gps.task;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

/**
 * device starts as the saved entry, or null if none; callers must assign it before reading it.
 */
public final class DeviceViewModel extends ViewModel {

    public final SavedStateHandle savedStateHandle;
    public GpsDevice device;

    public DeviceViewModel(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;

        // The saved "device" entry is read and restored into the device field
        GpsDevice device = (GpsDevice) savedStateHandle.get("device");
        this.device = device;
    }
}
