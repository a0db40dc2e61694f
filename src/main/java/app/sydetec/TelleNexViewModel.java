package app.sydetec;

import androidx.lifecycle.ViewModel;

import app.geofence.ChangeReason;

/**
 * State for the watch range screen. Both fields may be null until they are filled in.
 */
public final class TelleNexViewModel extends ViewModel {
    public Long deviceId;
    public ChangeReason rangeInfo;

    /** The shown range's device (the watch range is the device's one). */
    public Long getRangeId() {
        return deviceId;
    }

    /** The shown range. */
    public ChangeReason getReason() {
        return rangeInfo;
    }
}
