/*
 * Sends a device's push and mail notification flags to the server, waits for the reply, and passes
 * the result, callback and owner to SaveNotificationSettingAction on the main thread.
 */
package app.notification.setting

import jp.co.oblato.miteneGPS.api.param.DeviceNotification
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceNotification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiClient
import app.util.CoroutineUtils

/**
 * 通知設定をサーバーに反映し、結果をメインスレッドで処理する
 */
class NotificationUpdater(
        private val owner: VoiceMessageNotificationSettingPresenter,
        private val deviceId: Long,
        private val response: DeviceNotification.Response,
        private val callback: (Boolean) -> Unit
) {
    suspend fun update() {
        val param = UpdateDeviceNotification.Request(
                deviceId,
                response.pushNotification,
                response.mailNotification
        )
        val result = CoroutineUtils.awaitResponse(ApiClient.api.updateDeviceNotification(param))

        // Only the result handling moves to Main; building the request and awaiting the reply run
        // on the dispatcher that called update.
        withContext(Dispatchers.Main) {
            SaveNotificationSettingAction(result, callback, owner, null).invokeSuspend(Unit)
        }
    }
}
