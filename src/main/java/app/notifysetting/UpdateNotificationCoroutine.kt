package app.notifysetting

import app.network.ApiClient
import apiutil.CoroutineUtils
import jp.co.oblato.miteneGPS.api.param.DeviceNotification
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceNotification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Sends both the web and app settings together; any failure or missing response reports false.
 */
internal suspend fun updateNotification(
    presenter: NotificationSettingPresenter,
    deviceId: Long,
    response: DeviceNotification.Response,
    callback: (Boolean) -> Unit,
) {
    // A null result is treated as failure rather than thrown.
    val result: Response<*>? = CoroutineUtils.awaitResponse(
        ApiClient.api.updateDeviceNotification(
            UpdateDeviceNotification.Request(
                deviceId,
                response.webNotification,
                response.appNotification
            )
        )
    )
    // The outcome is reported back on the main thread
    withContext(Dispatchers.Main) {
        // Success needs both a response and a 2xx status.
        callback(result != null && result.isSuccessful)
    }
}
