/*
 * Saves a voice notification switch change for the current device. Type 0 drives the
 * received-message flag and any other type the played-message flag. In both cases the flag is
 * updated in place, and the whole notification setting is sent through the screen's presenter. A
 * VoiceNotificationToggle of matching type receives the result.
 */
package app.notification.setting;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.api.param.DeviceNotification;
import jp.co.oblato.miteneGPS.api.param.sub.Notification;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.function.set.s43.VoiceMessageNotificationSettingFragment;

/**
 * スイッチ変更時のイベントを通知するリスナ
 */
public final class VoiceNotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final VoiceMessageNotificationSettingFragment fragment;
    public final Notification.VoiceNotification voiceNotification;
    public final DeviceNotification.Response notificationSetting;

    public VoiceNotificationSwitchListener(VoiceMessageNotificationSettingFragment fragment,
            Notification.VoiceNotification voiceNotification, DeviceNotification.Response notificationSetting,
            int type) {
        this.type = type;
        this.fragment = fragment;
        this.voiceNotification = voiceNotification;
        this.notificationSetting = notificationSetting;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int type = this.type;
        Notification.VoiceNotification voiceNotification = this.voiceNotification;
        DeviceNotification.Response notificationSetting = this.notificationSetting;
        VoiceMessageNotificationSettingFragment fragment = this.fragment;
        switch (type) {
            case 0:
                {
                    GpsDevice device = fragment.getVoiceViewModel().device;
                    // Nothing happens while no device is loaded, or when the switch already
                    // matches the flag, so setting the switch to its current value sends no
                    // request. Example: the flag is false and the user turns the switch on;
                    // isChecked is true and differs, so the flag becomes true and a save starts.
                    if (device != null && voiceNotification.getReceivedMessage() != isChecked) {
                        voiceNotification.setReceivedMessage(isChecked);
                        VoiceMessageNotificationSettingPresenter presenter = fragment.presenter;
                        // If presenter has not been assigned yet, this throws
                        // UninitializedPropertyAccessException instead of skipping the save.
                        if (presenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                        // The toggle gets the new isChecked value together with the setting and
                        // the notification object, for use once the request finishes.
                        VoiceNotificationToggle onNotificationSaved = new VoiceNotificationToggle(0, fragment,
                                notificationSetting, voiceNotification, isChecked);
                        presenter.saveSetting(device.deviceId, notificationSetting, onNotificationSaved);
                    }
                    return;
                }
            default:
                {
                    GpsDevice device = fragment.getVoiceViewModel().device;
                    // Same rules as case 0, applied to the played-message flag and a toggle of
                    // type 1.
                    if (device != null && voiceNotification.getPlayedMessage() != isChecked) {
                        voiceNotification.setPlayedMessage(isChecked);
                        VoiceMessageNotificationSettingPresenter presenter = fragment.presenter;
                        if (presenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                        VoiceNotificationToggle onNotificationSaved = new VoiceNotificationToggle(1, fragment,
                                notificationSetting, voiceNotification, isChecked);
                        presenter.saveSetting(device.deviceId, notificationSetting, onNotificationSaved);
                    }
                    return;
                }
        }
    }
}
