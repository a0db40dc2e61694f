/*
 * Holds the voice notification screen's device, an enabled flag and the notification setting, so
 * they survive configuration changes.
 */
package app.notification.setting;

import androidx.lifecycle.ViewModel;

import jp.co.oblato.miteneGPS.api.param.DeviceNotification;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class VoiceMessageNotificationSettingViewModel extends ViewModel {
    public GpsDevice device;
    public boolean enabled;
    public DeviceNotification.Response notificationSetting;
}
