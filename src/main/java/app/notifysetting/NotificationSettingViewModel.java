package app.notifysetting;

import androidx.lifecycle.x1_2;

import jp.co.oblato.miteneGPS.api.param.DeviceNotification;

/**
 * Keeps the screen's device id, channel and setting; deviceId is null until set.
 */
public final class NotificationSettingViewModel extends x1_2
{
	public Long deviceId;
	public boolean isMail;
	public DeviceNotification.Response notificationSetting;
}
