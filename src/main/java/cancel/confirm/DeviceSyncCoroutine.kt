package cancel.confirm

import an.i_2
import ch.ShareData
import fh.m_2
import fi.o_2
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceStatus
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import ka.ResponseChecker
import kc.DatabaseProvider
import app.network.ApiClient
import java.util.ArrayList

internal suspend fun deviceSyncCoroutine(
    device: GpsDevice,
    initialPresenter: CancelConfirmDependencies,
    initialUpdater: ShareData
) {
    var updater = initialUpdater
    val response =
        when (device.payType ?: throw IllegalStateException()) {
            GpsDevice.PayType.Firstcome ->
                // Waits for the API call to complete
                q6.b_2.m(
                    ApiClient.api.updateDeviceStatus(
                        UpdateDeviceStatus.Request(
                            3,
                            device.deviceId
                        )
                    )
                )
            else -> {
                val response = q6.b_2.m(ApiClient.api.requestCancel())
                i_2.j1(o_2.a) {
                    DeviceUpdateCoroutine(device, initialPresenter, response)
                }
                // This branch returns early, so the status, error and delete steps below run only
                // for Firstcome devices.
                return
            }
        }
    i_2.j1(o_2.a) {
        StatusUpdatedCoroutine(initialPresenter)
    }
    when {
        // A null response and an unsuccessful one take the same path, and neither touches the
        // database.
        response == null || !ResponseChecker.isSuccessful(response) -> {
            i_2.j1(o_2.a) {
                ResponseCallbackCoroutine(initialPresenter, response)
            }
        }
        else -> {
            // The device is written locally before the shared data is cleared and the delete step
            // runs.
            DatabaseProvider.db().deviceDao().insertDevices(bh.b_2.C(device))
            updater.clear()

            val pending = updater.pending

            // With nothing pending, the update call is skipped, but the delete step still runs.
            if (pending != null) {
                // The list is pre-sized from the pending collection, using 10 as the size hint
                // when it has no known size.
                val deviceIds = ArrayList<Long>(m_2.O(pending, 10))

                for (item in pending) {
                    deviceIds.add(item.deviceId)
                }

                updater.update(
                    initialPresenter.context,
                    deviceIds,
                    bh.b_2.C(device.deviceId)
                )
            }
            i_2.j1(o_2.a) {
                DeleteDeviceCoroutine(device, initialPresenter, response)
            }
        }
    }
}
