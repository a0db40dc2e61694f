/*
 * Sends a device's chosen operation mode to the server and then reports the outcome to the
 * presenter on the main thread. The request carries the mode's ordinal, so the enum's declaration
 * order sets the value sent. For example, the first-declared mode goes out as 0. When there is no
 * response or it is unsuccessful, HandleResponseAction receives the response, which may be null.
 * On success the stored device row is updated first, then loading is shown, then
 * SetOperationModeAction runs.
 */
package app.settings.operationmode

import app.db.dao.DeviceDao
import app.util.CoroutineUtils
import network.ResponseChecker
import kotlinx.coroutines.CoroutineScope
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceInfo
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiClient
import app.device2.ShareData

suspend fun applyModeUpdate(
    presenter: OperationModeContext,
    deviceId: Long,
    selectedMode: GpsDevice.OperationMode,
    shareData: ShareData,
) {
    val response =
        CoroutineUtils.awaitResponse(
            ApiClient.api.updateDeviceFreq(
                UpdateDeviceInfo.RequestUpdateFreq(selectedMode.ordinal, deviceId),
            ),
        )

    if (response == null || !ResponseChecker.isSuccessful(response)) {
        withContext(Dispatchers.Main, HandleResponseAction(presenter, response, null) as suspend CoroutineScope.() -> Unit)
    } else {
        // Keep the stored device in step with the mode the server accepted
        val dao = MiteneGpsApp.database.deviceDao() as DeviceDao
        // If the device row is missing, the local update is skipped silently, but the presenter is
        // still told the mode was set.
        dao.getDeviceById(deviceId)?.let { device ->
            device.mode = selectedMode
            dao.updateDevice(device)
        }
        shareData.showLoading()
        withContext(Dispatchers.Main, SetOperationModeAction(presenter, selectedMode, null) as suspend CoroutineScope.() -> Unit)
    }
}
