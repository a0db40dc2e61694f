/*
 * Sends one device's push and mail notification settings to the server and waits for the reply. It
 * then passes the reply to updateNotificationResult on the main thread, together with the
 * presenter and callback, and those decide what happens next.
 */
package app.notificationsetting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import jp.co.oblato.miteneGPS.api.param.DeviceNotification
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceNotification

import app.network.ApiClient
import app.util.CoroutineUtils

/**
 * デバイスの通知設定を変更する
 * @param presenter NotificationSettingPresenter
 * @param deviceId 対象のデバイスID
 * @param responseObject 通知設定データ
 * @param callback コールバック
 */
suspend fun deviceNotificationUpdateCoroutine(
    presenter: NotificationSettingPresenter,
    deviceId: Long,
    responseObject: DeviceNotification.Response,
    callback: (Any?) -> Unit
) {
    val retrofit = ApiClient.api
    // Only the id and the two notification groups from the response object go into the request.
    val retrofitService = retrofit.updateDeviceNotification(
        UpdateDeviceNotification.Request(
            deviceId,
            responseObject.pushNotification,
            responseObject.mailNotification
        )
    )
    // No dispatcher is chosen for the request itself; only the handling of the result is moved to
    // Main.
    val response = CoroutineUtils.awaitResponse(retrofitService)
    // 結果の処理はメインスレッドで行う
    withContext(Dispatchers.Main) {
        updateNotificationResult(
            response = response,
            callback = callback,
            presenter = presenter
        )
    }
}
