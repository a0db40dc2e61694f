/*
 * Sends a status update or fetches an allow list for a device on a background coroutine, choosing
 * the path by the device's pay type. A credit-card device gets the status update; any other pay
 * type navigates to the cancel screen with the allow-list domains and stops there. After the
 * update the fragment's state is cleared on the main thread. A missing or failed answer then goes
 * to the response callback, while a successful one stores the device, refreshes the shared data
 * and hands off to the delete step.
 */
package cancel.confirm

import kotlinx.coroutines.withContext
import app.device2.ShareData
import kotlinx.coroutines.Dispatchers
import app.fragment.BaseFragment
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceStatus
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import network.ResponseChecker
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import app.util.CoroutineUtils
import app.geofence.ContractStatus
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation
import app.network.ApiClient
import java.util.ArrayList

internal suspend fun deviceSyncCoroutine(
    device: GpsDevice,
    initialPresenter: CancelConfirmDependencies,
    initialUpdater: ShareData
) {
    var updater = initialUpdater
    // A null pay type throws IllegalStateException before any request is sent.
    val response =
        when (device.payType ?: throw IllegalStateException()) {
            GpsDevice.PayType.CreditCard ->
                // Waits for the API call to complete
                CoroutineUtils.awaitResponse(
                    ApiClient.api.updateDeviceStatus(
                        UpdateDeviceStatus.Request(
                            3,
                            device.deviceId
                        )
                    )
                )
            else -> {
                val response = CoroutineUtils.awaitResponse(ApiClient.api.getAllowList())
                withContext(Dispatchers.Main) {
                    (initialPresenter.view as BaseFragment).clearState()
                    // A missing body or allow list leads to an empty domain array, so navigation
                    // still happens.
                    initialPresenter.cancelRepository.settings.resumedNavigation(initialPresenter.cancelRepository.savedState,
                        LanlaBexCancelDirections(device, response?.body()?.allowList?.map { it.domain }?.toTypedArray() ?: arrayOf()))
                }
                // Returning here keeps the result handling below for the credit-card path only.
                return
            }
        }
    // State is cleared whether or not the update succeeded.
    withContext(Dispatchers.Main) {
        (initialPresenter.view as BaseFragment).clearState()
    }
    when {
        response == null || !ResponseChecker.isSuccessful(response) -> {
            withContext(Dispatchers.Main) {
                // Both a null response and an unsuccessful one reach the callback as is.
                ResponseCallbackCoroutine(initialPresenter, response)
            }
        }
        else -> {
            // The device is written locally before the shared data is cleared and the delete step
            // runs.
            // The answer's contract status is written, as CancellationConfirmHandler takes it.
            response.body()?.let { r -> ContractStatus.values().let { device.contractStatus = if (r.contractStatus >= it.size) it[0] else it[r.contractStatus] } }
            MiteneGpsApp.database.deviceDao().insertDevices(listOf(device))
            updater.reload()

            val pending: List<GpsDevice>? = updater.pendingDevices

            // Devices are reported changed only when the shared data holds a pending list, with
            // the saved device as the third argument and an empty list as the second.
            if (pending != null) {
                val deviceIds = ArrayList<Long>(pending.size)

                for (item in pending) {
                    deviceIds.add(item.deviceId)
                }

                updater.notifyDevicesChanged(
                    initialPresenter.context,
                    ArrayList(),
                    listOf(device)
                )
            }
            withContext(Dispatchers.Main) {
                // The delete step runs on the main thread and gets the same successful response.
                DeleteDeviceCoroutine(device, initialPresenter, response)
            }
        }
    }
}
