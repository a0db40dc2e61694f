/*
 * Starts saving a device's notification setting in the background. The view is first put into its
 * request state. A NotificationUpdater then runs on the default dispatcher within the given
 * lifecycle scope and reports the outcome through the supplied toggle. The view is cast to
 * BaseFragment, so it must be one.
 */
package app.notification.setting;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.fragment.BaseFragment;
import app.settings.operationmode.LocationRepository;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import jp.co.oblato.miteneGPS.api.param.DeviceNotification;

/**
 * 音声通知周知項目設定画面Presenter
 */
public final class VoiceMessageNotificationSettingPresenter {
    public final LifecycleCoroutineScope scope;
    public final VoiceMessageView view;
    public final LocationRepository client;

    public VoiceMessageNotificationSettingPresenter(Context context, LifecycleCoroutineScope scope,
            VoiceMessageView view, LocationRepository client, LocationRepository instance) {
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
        ((BaseFragment) this.view).sendRequest(null);
        // The work runs on Dispatchers.Default, off the main thread, and is cancelled with the
        // lifecycle scope; the lambda only forwards its continuation to update.
        NotificationUpdater job = new NotificationUpdater(this, deviceId, notificationSetting, onNotificationSaved);
        BuildersKt.launch(scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, (s, continuation) -> job.update(continuation));
    }
}
