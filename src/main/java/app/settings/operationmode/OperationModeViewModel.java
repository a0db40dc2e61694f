/*
 * Keeps the device being edited and the selected mode, which starts as HighFreq.
 */
package app.settings.operationmode;

import androidx.lifecycle.ViewModel;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class OperationModeViewModel extends ViewModel {
    public GpsDevice device;
    public GpsDevice.OperationMode mode = GpsDevice.OperationMode.HighFreq;
}
