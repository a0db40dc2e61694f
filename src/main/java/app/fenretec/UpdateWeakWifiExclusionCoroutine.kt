package app.fenretec

import app.network.ApiClient
import apiutil.CoroutineUtils
import app.db.dao.DeviceDao
import dbprovider.DatabaseProvider
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceInfo
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import netcheck.ResponseChecker
import retrofit2.Response
import sharing.ShareData

/**
 * Updates the server first and only changes the local device row after a successful response.
 */
internal suspend fun updateWeakWifiExclusion(
    host: FenreTecPresenter,
    deviceId: Long,
    weakWifiExclusion: GpsDevice.WeakWifiExclusion,
    locationUpdater: ShareData,
    callback: (Boolean) -> Unit,
) {
    val response: Response<*>? = CoroutineUtils.awaitResponse(
        ApiClient.api
            .updateDeviceWeakWifiExclusion(
                UpdateDeviceInfo.RequestUpdateWeakWifiExclusion(
                    weakWifiExclusion.ordinal,
                    deviceId
                )
            )
    )
    if (response != null && ResponseChecker.isSuccessful(response)) {
        val app: MiteneGpsApp =
            MiteneGpsApp.instance
        val deviceDao: DeviceDao =
            (DatabaseProvider.database()
                .deviceDao()) as DeviceDao
        val device: GpsDevice? =
            deviceDao.getDeviceById(deviceId)
        // A device missing locally is skipped, but listeners are still notified and success is
        // still reported.
        if (device != null) {
            device.weakWifiExclusion =
                weakWifiExclusion
            deviceDao.updateDevice(device)
        }
        // Notification happens off the main thread, before the callback.
        locationUpdater.notifyChanged()
        // The callback always runs on the main thread, whatever the outcome.
        withContext(Dispatchers.Main) {
            callback(true)
        }
    } else {
        withContext(Dispatchers.Main) {
            callback(false)
        }
    }
}
