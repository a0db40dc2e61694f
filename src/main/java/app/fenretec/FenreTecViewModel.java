/*
 * Keeps the screen's device id and weak Wi-Fi exclusion across configuration changes; both start
 * as null.
 */
package app.fenretec;

import androidx.lifecycle.ViewModel;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class FenreTecViewModel extends ViewModel
{
	public Long deviceId;
	public GpsDevice.WeakWifiExclusion weakWifiExclusion;
}
