/*
 * Carries the arguments of the voice notification setting screen: a mail flag, the device and its
 * current notification setting. fromBundle reads them back from a navigation Bundle, and equals,
 * hashCode and toString treat the object as a value.
 */
package app.notification.setting;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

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

    /** Reads what ActionTransitionToVoiceMessageNotificationSetting puts (as Safe Args' fromBundle). */
    public static VoiceMessageNotificationSettingFragmentArgs fromBundle(Bundle bundle) {
        // Setting the class loader lets getParcelable find the app's own Parcelable classes. A
        // missing isMail key reads as false, and a missing device or setting reads as null.
        bundle.setClassLoader(VoiceMessageNotificationSettingFragmentArgs.class.getClassLoader());
        return new VoiceMessageNotificationSettingFragmentArgs(bundle.getBoolean("isMail"),
                (GpsDevice) bundle.getParcelable("device"), (DeviceNotification.Response) bundle.getParcelable("notificationSetting"));
    }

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
        // The device and the setting are compared null-safely, so two nulls count as equal.
        if (!Intrinsics.areEqual(device, other.device)) {
            return false;
        }
        if (!Intrinsics.areEqual(notificationSetting, other.notificationSetting)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: isMail true, deviceId 5 and a setting hash h give ((1 * 31) + 5) * 31 + h =
        // 1116 + h. Both device and notificationSetting are dereferenced here, so both must be
        // non-null.
        int isMail = this.isMail ? 1 : 0;
        int result = (isMail != 0 ? 1 : isMail) * 31;
        int combined = (Long.hashCode(device.deviceId) + result) * 31;
        return this.notificationSetting.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "VoiceMessageNotificationSettingFragmentArgs(isMail=" + isMail + ", device=" + device
                + ", notificationSetting=" + notificationSetting + ")";
    }
}
