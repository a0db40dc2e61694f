/*
 * Sends a device's notice on/off setting to the server, copies a successful change into the local
 * device record, and then reports the outcome. The request and the database work run on the
 * caller's dispatcher; only the view handling and onResult switch to Main.
 */
package app.device.update

import app.db.dao.DeviceDao
import app.device2.ShareData
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceInfo
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import network.ResponseChecker
import app.util.CoroutineUtils
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import app.network.ApiClient
import app.fragment.BaseFragment

suspend fun updateDeviceNotice(
    presenter: NoticeButtonController,
    deviceId: Long,
    enable: Boolean,
    shareData: ShareData,
    onResult: (Boolean) -> Unit,
) {
    val response =
        CoroutineUtils.awaitResponse(ApiClient.api
            .updateDeviceNotice(
                UpdateDeviceInfo.RequestUpdateNotice(if (enable) 1 else 0, deviceId),
            ))

    // Also stays false when the request succeeds but no local record exists for deviceId; that
    // case still goes through handleResponse below.
    var canNotify = false
    if (response != null && ResponseChecker.isSuccessful(response)) {
        val deviceStore: DeviceDao = MiteneGpsApp.database.deviceDao() as DeviceDao
        val device: GpsDevice? = deviceStore.getDeviceById(deviceId)
        if (device != null) {
            device.noticeButtonSetting = if (enable) 1 else 0
            deviceStore.updateDevice(device)
            shareData.showLoading()
            canNotify = true
        }
    } else {
        canNotify = false
    }

    withContext(Dispatchers.Main) {
        if (!canNotify) {
            (presenter.view as BaseFragment).handleResponse(response)
        }
        (presenter.view as BaseFragment).clearState()
        // clearState runs before onResult whichever way the outcome went.
        onResult(canNotify)
    }
}
