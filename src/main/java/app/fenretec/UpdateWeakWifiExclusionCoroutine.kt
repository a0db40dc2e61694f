/*
 * Saves a device's weak Wi-Fi exclusion choice on the server and, on success, in the local device
 * table. The extension function shows progress through the fragment, then launches the suspend
 * function on the IO dispatcher. That function makes the API call, writes the database and
 * switches to the main thread, where CompleteCoroutine or FailureCoroutine receives the presenter
 * and the callback.
 */
package app.fenretec

import app.network.ApiClient
import app.util.CoroutineUtils
import app.db.dao.DeviceDao
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceInfo
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ResponseChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Response
import app.device2.ShareData

internal suspend fun updateWeakWifiExclusion(
    host: FenreTecPresenter,
    deviceId: Long,
    weakWifiExclusion: GpsDevice.WeakWifiExclusion,
    locationUpdater: ShareData,
    callback: (Boolean) -> Unit,
) {
    // Only the enum's ordinal goes on the wire, so reordering the WeakWifiExclusion constants
    // changes the value the server receives.
    val response = CoroutineUtils.awaitResponse(
        ApiClient.api
            .updateDeviceWeakWifiExclusion(
                UpdateDeviceInfo.RequestUpdateWeakWifiExclusion(
                    weakWifiExclusion.ordinal,
                    deviceId
                )
            )
    )
    // A null response and a response that ResponseChecker rejects take the same failure path, and
    // the possibly null response is handed on.
    if (response != null && ResponseChecker.isSuccessful(response)) {
        val app: MiteneGpsApp =
            MiteneGpsApp.instance
        val deviceDao: DeviceDao =
            MiteneGpsApp.database.deviceDao() as DeviceDao
        val device: GpsDevice? =
            deviceDao.getDeviceById(deviceId)
        // A device missing from the local table is still saved on the server and still reaches the
        // completion path; only the local copy is skipped.
        if (device != null) {
            device.weakWifiExclusion =
                weakWifiExclusion
            deviceDao.updateDevice(device)
        }
        locationUpdater.showLoading()
        withContext(Dispatchers.Main, CompleteCoroutine(host, callback, null) as suspend CoroutineScope.() -> Unit)
    } else {
        withContext(Dispatchers.Main, FailureCoroutine(host, response, callback, null) as suspend CoroutineScope.() -> Unit)
    }
}

/**
 * The screen's call (AdjustLocationAccuracyFragment): shows progress and sends the choice off the
 * main thread; [callback] hears whether it was saved.
 */
fun FenreTecPresenter.updateWeakWifiExclusion(
    deviceId: Long,
    weakWifiExclusion: GpsDevice.WeakWifiExclusion,
    shareData: ShareData,
    callback: (Boolean) -> Unit,
) {
    (view as app.fragment.BaseFragment).sendRequest(null)
    // The IO dispatcher is used because the suspend function does both network and database work
    // before it moves to the main thread itself.
    scope.launch(Dispatchers.IO) { updateWeakWifiExclusion(this@updateWeakWifiExclusion, deviceId, weakWifiExclusion, shareData, callback) }
}
