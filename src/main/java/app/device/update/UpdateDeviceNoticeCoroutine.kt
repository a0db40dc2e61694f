package app.device.update

import app.db.dao.DeviceDao
import ch.ShareData
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceInfo
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import ka.ResponseChecker
import kc.DatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.await
import app.network.ApiClient
import app.fragment.BaseFragment

/**
 * Must be called off the main thread; only the final callbacks switch to Main.
 */
suspend fun updateDeviceNotice(
    presenter: NoticeButtonController,
    deviceId: Long,
    enable: Boolean,
    shareData: ShareData,
    onResult: (Boolean) -> Unit,
) {
    val response: Response<*>? =
        ApiClient.api
            .updateNotice(
                UpdateDeviceInfo.RequestUpdateNotice(if (enable) 1 else 0, deviceId),
            ).await()

    var canNotify = false
    if (response != null && ResponseChecker.isSuccessful(response)) {
        val db = DatabaseProvider.database()
        val deviceStore: DeviceDao = db.deviceStore()
        val device: GpsDevice? = deviceStore.getDeviceById(deviceId)
        // A successful response for a device missing locally still reports false and shows the
        // response handling.
        if (device != null) {
            device.noticeButtonSetting = if (enable) 1 else 0
            deviceStore.updateDevice(device)
            shareData.refresh()
            canNotify = true
        }
    } else {
        canNotify = false
    }

    withContext(Dispatchers.Main) {
        // Errors are handled before clearState, and onResult always runs last with the final
        // outcome.
        if (!canNotify) {
            (presenter.view as BaseFragment).handleResponse(response)
        }
        (presenter.view as BaseFragment).clearState()
        onResult(canNotify)
    }
}
