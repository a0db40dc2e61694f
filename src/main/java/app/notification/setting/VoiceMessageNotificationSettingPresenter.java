package app.notification.setting;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.api.DeviceNotificationCoroutine;
import app.coroutines.Dispatchers;
import app.coroutines.scheduling.CoroutineContextElement;
import app.launcher.CoroutineLauncher;

import jp.co.oblato.miteneGPS.api.param.DeviceNotification;

/**
 * 音声通知周知項目設定画面Presenter
 */
public final class VoiceMessageNotificationSettingPresenter {
    public final LifecycleCoroutineScopeImpl scope;
    public final VoiceMessageView view;
    public final DeviceNotificationCoroutine client;

    public VoiceMessageNotificationSettingPresenter(Context context, LifecycleCoroutineScopeImpl scope,
            VoiceMessageView view, DeviceNotificationCoroutine client, DeviceNotificationCoroutine instance) {
        this.scope = scope;
        this.view = view;
        this.client = client;
    }

    /**
     * DeviceNotification APIへ通知許可項目設定を送信する
     *
     * @param deviceId デバイスID
     * @param notificationSetting 送信する通知許可項目
     * @param onNotificationSaved 通知許可項目設定の送信結果受け取りコールバック
     */
    public final void saveSetting(long deviceId, DeviceNotification.Response notificationSetting,
            VoiceNotificationToggle onNotificationSaved) {
        // Shows loading before the request starts. SaveNotificationSettingAction clears it when
        // the result arrives.
        CoroutineLauncher.showLoading(this.view);
        // Runs the send on the Default dispatcher, inside the lifecycle-bound scope.
        CoroutineContextElement dispatcher = Dispatchers.Default;
        SendNotificationSettingJob job =
                new SendNotificationSettingJob(this, deviceId, notificationSetting, onNotificationSaved, null);
        CoroutineLauncher.launch(scope, dispatcher, null, job, 2);
    }
}
