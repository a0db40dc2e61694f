package app.settings.operationmode;

import androidx.lifecycle.x1_2;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

/**
 * Keeps the device and selected mode across configuration changes; the mode starts at HighFreq.
 */
public final class OperationModeViewModel extends x1_2 {
    public GpsDevice device;
    public GpsDevice.OperationMode mode = GpsDevice.OperationMode.HighFreq;
}
