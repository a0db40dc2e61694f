/*
 * Sends one device's notification settings, then reports the result through ResponseResultJob on
 * the main thread; ResponseResultJob receives the callback to call.
 */
package app.tellenex.notification

import app.network.ApiClient
import app.util.CoroutineUtils
import jp.co.oblato.miteneGPS.api.param.DeviceNotification
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceNotification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the watch-range notification settings (UpdateDeviceNotification4, push and mail parts), then
 * hands the answer to ResponseResultJob on the main thread.
 */
class UpdateNotificationSettingJob(
    private val presenter: TelleNexPresenter,
    private val deviceId: Long,
    private val notificationSetting: DeviceNotification.Response,
    private val callback: (Boolean) -> Unit
) {
    suspend fun run() {
        // Only the push and mail parts of the settings are sent; awaitResponse turns a thrown
        // failure into null, so a failed call reaches ResponseResultJob as a null response rather
        // than an exception.
        val response = CoroutineUtils.awaitResponse(
            ApiClient.api.updateDeviceNotification(
                UpdateDeviceNotification.Request(deviceId, notificationSetting.pushNotification, notificationSetting.mailNotification)
            )
        )
        withContext(Dispatchers.Main) {
            ResponseResultJob(response, callback, presenter, null).invokeSuspend(Unit)
        }
    }
}
