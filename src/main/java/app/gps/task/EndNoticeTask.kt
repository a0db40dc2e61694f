/*
 * Sends an end-notice request for one device; on a successful response it applies the response's
 * operation mode to the stored device and to the view model's copy, and on failure it shows the
 * response error on the main thread. Either way it ends by running EndNoticeAction on the main
 * thread with onFinished and the response. The database update runs in the task's own context,
 * before that final main-thread step.
 */
package app.gps.task

import app.util.CoroutineUtils

import app.network.ApiClient

import jp.co.oblato.miteneGPS.common.MiteneGpsApp

import jp.co.oblato.miteneGPS.api.param.EndNotice
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import network.ResponseChecker

import app.device2.ShareData

class EndNoticeTask(
    val label: PresenterContext,
    val device: GpsDevice,
    val updater: ShareData,
    val deviceViewModel: DeviceViewModel,
    val onFinished: (Any?) -> Unit
) :
    suspend (CoroutineScope) -> Unit
{

    override suspend fun invoke(scope: CoroutineScope) {
        val response = CoroutineUtils.awaitResponse(
            ApiClient.api.endNotice(EndNotice.Request(device.deviceId))
        )

        // A null response counts as a failure and takes the error branch.
        if (response != null && ResponseChecker.isSuccessful(response)) {
            // A null body skips all updates and shows no error.
            response.body()?.apply {
                // Out-of-range ordinals fall back to the first mode.
                val index = this.freq
                // freq is an ordinal into the OperationMode constants; with three constants, freq
                // 2 picks the third and freq 3 falls back to the first.
                val operationMode = GpsDevice.OperationMode::class.java.enumConstants.let { modes ->
                    if (index >= modes.size) modes[0] else modes[index]
                }

                MiteneGpsApp.database.deviceDao().run {
                    // Only a device still in the database is updated; when the lookup returns
                    // null, neither the stored device nor the view model changes.
                    getDeviceById(device.deviceId)?.also { device ->
                        device.mode = operationMode
                        updateDevice(device)

                        updater.showLoading()
                        // deviceViewModel#device更新
                        val current = deviceViewModel.device
                        if (current != null) {
                            current.mode = operationMode
                        }
                        // The view model's device, updated or null, is written back to the
                        // saved-state handle under the key "device".
                        deviceViewModel.savedStateHandle.set("device", current)
                    }
                }
            }

        } else {
            withContext(Dispatchers.Main, ShowResponseErrorAction(label, response, null) as suspend CoroutineScope.() -> Unit)
        }

        // EndNoticeAction runs after both branches, including the error one.
        withContext(Dispatchers.Main, EndNoticeAction(label, onFinished, response, null) as suspend CoroutineScope.() -> Unit)
    }
}
