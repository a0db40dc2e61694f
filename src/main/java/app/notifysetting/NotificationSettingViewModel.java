/*
 * Keeps the notification-setting screen's state across configuration changes: the device id, the
 * device, the isMail flag and the loaded settings. The reference fields start as null.
 */
package app.notifysetting;

import androidx.lifecycle.ViewModel;

import jp.co.oblato.miteneGPS.api.param.DeviceNotification;

public final class NotificationSettingViewModel extends ViewModel
{
	public Long deviceId;
	/** The device whose notification settings SET-S08 shows. */
	public jp.co.oblato.miteneGPS.db.entity.GpsDevice device;
	public boolean isMail;
	public DeviceNotification.Response notificationSetting;
}
