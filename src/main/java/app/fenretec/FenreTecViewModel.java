package app.fenretec;

import androidx.lifecycle.x1_2;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

/**
 * Keeps the screen's device id and exclusion setting; deviceId is null until set.
 */
public final class FenreTecViewModel extends x1_2
{
	public Long deviceId;
	public GpsDevice.WeakWifiExclusion weakWifiExclusion;
}
