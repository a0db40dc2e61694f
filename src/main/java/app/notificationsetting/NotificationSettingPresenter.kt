/*
 * Connects the notification settings screen to saving and navigation. A switch change shows
 * progress, saves on IO and reports back as a boolean through updateNotificationResult. A row tap
 * picks a numeric kind for NotificationSettingAction from the row and its channel.
 */
package app.notificationsetting

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import app.device.DeviceRepository
import app.fragment.BaseFragment
import app.notifysetting.NotificationSettingView
import app.settings.operationmode.OperationModeHolder
import jp.co.oblato.miteneGPS.api.ResponseBase
import jp.co.oblato.miteneGPS.api.param.DeviceNotification
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.set.s08.NotificationSettingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ResponseChecker
import retrofit2.Response

/**
 * Presenter of the notification settings screen (SET-S08): a switch saves the settings
 * (deviceNotificationUpdateCoroutine, UpdateDeviceNotification4) and reports the outcome to the
 * switch's callback; the rows open the spot, watch-range and voice-message notification screens
 * (NotificationSettingAction) through [deviceActionHandler].
 */
class NotificationSettingPresenter(
    val context: Context,
    val scope: LifecycleCoroutineScope,
    val view: NotificationSettingView,
    val deviceRepository: DeviceRepository,
    webRepository: OperationModeHolder
) {
    /**
     * The same holder passed in as webRepository, kept under this name for the row actions.
     */
    val deviceActionHandler: OperationModeHolder = webRepository

    fun onNotificationSettingChanged(deviceId: Long, response: DeviceNotification.Response, callback: (Boolean) -> Unit) {
        (view as BaseFragment).sendRequest(null)
        scope.launch(Dispatchers.IO) {
            // The wrapper casts the reported value to Boolean, so the reporter must pass one, as
            // updateNotificationResult does.
            deviceNotificationUpdateCoroutine(this@NotificationSettingPresenter, deviceId, response) { callback(it as Boolean) }
        }
    }

    /**
     * Spot rows use mail kind 3 and push kind 1.
     */
    fun onTortaTecClick(device: GpsDevice, response: DeviceNotification.Response, isMail: Boolean) =
        open(if (isMail) 3 else 1, device, response)

    /**
     * Watch-range rows use mail kind 4 and push kind 2.
     */
    fun onTelleNexNotificationClick(device: GpsDevice, response: DeviceNotification.Response, isMail: Boolean) =
        open(if (isMail) 4 else 2, device, response)

    /**
     * Voice-message rows use mail kind 0 and push kind 5.
     */
    fun onVoiceMessageNotificationClick(device: GpsDevice, response: DeviceNotification.Response, isMail: Boolean) =
        open(if (isMail) 0 else 5, device, response)

    private fun open(kind: Int, device: GpsDevice, response: DeviceNotification.Response) {
        val fragment = view as NotificationSettingFragment
        // The view must be NotificationSettingFragment; the action runs through its acquireAndRun.
        fragment.acquireAndRun(200L, NotificationSettingAction(kind, response, device, fragment))
    }
}

/** The answer of a settings save: the common handling of a failure, then whether it was saved. */
internal fun updateNotificationResult(response: Response<ResponseBase>?, callback: (Any?) -> Unit, presenter: NotificationSettingPresenter) {
    val fragment = presenter.view as BaseFragment
    // Progress ends first, whatever the outcome.
    fragment.clearState()
    // A null response counts as not saved.
    val saved = response != null && ResponseChecker.isSuccessful(response)
    if (!saved) {
        fragment.handleResponse(response)
    }
    // The callback runs after any error handling and receives true only for a successful response.
    callback(saved)
}
