/*
 * Sends a device's web and app notification settings to the server in one request and reports
 * success as a Boolean on the main thread. UpdateNotificationCoroutine wraps that call as a
 * suspend lambda. It clears the fragment's state before passing the result on, so progress is
 * hidden before the screen reacts.
 */
package app.notifysetting

import app.network.ApiClient
import app.util.CoroutineUtils
import jp.co.oblato.miteneGPS.api.param.DeviceNotification
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceNotification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun updateNotification(
    presenter: NotificationSettingPresenter,
    deviceId: Long,
    response: DeviceNotification.Response,
    callback: (Boolean) -> Unit,
) {
    // Both halves of the settings are sent together, so the server always receives the current web
    // and app settings at once.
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
        // A null result, or a response outside the 2xx range that Retrofit's isSuccessful checks,
        // reports false.
        callback(result != null && result.isSuccessful)
    }
}

/**
 * The save that NotificationSettingPresenter.saveNotificationSetting launches: [updateNotification],
 * then the progress the presenter showed is hidden before [callback] hears whether it was saved.
 */
class UpdateNotificationCoroutine(
    private val presenter: NotificationSettingPresenter,
    private val deviceId: Long,
    private val response: DeviceNotification.Response,
    private val callback: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The lambda runs inside the main-thread block of updateNotification, so clearState touches
     * the view on the main thread.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        updateNotification(presenter, deviceId, response) { saved ->
            (presenter.view as app.fragment.BaseFragment).clearState()
            callback(saved)
        }
}
