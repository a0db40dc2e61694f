package app.notification.setting;

import com.prolificinteractive.materialcalendarview.l_2;

import app.hashing.HashCodeHelper;

import jp.co.oblato.miteneGPS.api.param.DeviceNotification;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

/**
 * 音声通知周知項目設定画面Fragment引数サポートクラス。
 */
public final class VoiceMessageNotificationSettingFragmentArgs {
    public final boolean isMail;
    public final GpsDevice device;
    public final DeviceNotification.Response notificationSetting;

    public VoiceMessageNotificationSettingFragmentArgs(boolean isMail, GpsDevice device,
            DeviceNotification.Response notificationSetting) {
        this.isMail = isMail;
        this.device = device;
        this.notificationSetting = notificationSetting;
    }

    /**
     * Two args are equal only when isMail matches and both device and notificationSetting compare
     * equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VoiceMessageNotificationSettingFragmentArgs)) {
            return false;
        }
        VoiceMessageNotificationSettingFragmentArgs other = (VoiceMessageNotificationSettingFragmentArgs) o;
        boolean isMail = other.isMail;
        if (this.isMail != isMail) {
            return false;
        }
        if (!l_2.p(device, other.device)) {
            return false;
        }
        if (!l_2.p(notificationSetting, other.notificationSetting)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash combines isMail, the device id and the notification setting's own hash.
        int isMail = this.isMail ? 1 : 0;
        int result = (isMail != 0 ? 1 : isMail) * 31;
        // Reads device.deviceId directly, so hashing needs a non-null device, unlike equals. It
        // also needs a non-null notificationSetting.
        int combined = HashCodeHelper.addLong(device.deviceId, result, 31);
        return this.notificationSetting.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "VoiceMessageNotificationSettingFragmentArgs(isMail=" + isMail + ", device=" + device
                + ", notificationSetting=" + notificationSetting + ")";
    }
}
