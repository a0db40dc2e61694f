package app.sydetec;

import androidx.lifecycle.ViewModel;

import app.model.ChangeReason;

/**
 * State for the watch range screen. Both fields may be null until they are filled in.
 */
public final class TelleNexViewModel extends ViewModel {
    public Long deviceId;
    public ChangeReason rangeInfo;
}
