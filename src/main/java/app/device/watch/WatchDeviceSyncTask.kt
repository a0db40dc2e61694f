/*
 * Sends the given device order to the server as a sort request and, if the response passes the
 * success check, writes the same positions into each device's local sortOrder. The order of the
 * list is the order that gets stored. On success it switches to the main dispatcher and runs
 * SortDeviceOrderSave with the callback and owner. On a null or unsuccessful response it runs
 * ReportSortResponse with the owner and that response instead. The network call and database
 * writes run in the caller's context; only the final step moves to Main.
 */
package app.device.watch

import app.network.ApiClient
import network.ResponseChecker
import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import app.device2.ShareData
import jp.co.oblato.miteneGPS.api.param.UpdateWatchOverDevice.RequestSort
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WatchDeviceSyncTask(
    dependencies: SortDeviceOrderDependencies,
    deviceList: List<GpsDevice>,
    shareData: ShareData,
) {
    private val owner: SortDeviceOrderDependencies

    private val devices: List<GpsDevice>

    private val callback: ShareData

    init {
        owner = dependencies
        devices = deviceList
        callback = shareData
    }

    // Sort positions sent to the server and stored locally start at 1.
    suspend fun run() {
        val iterator = devices.iterator()
        val collectionSizeOrDefault = devices.size
        val list = ArrayList<RequestSort.DeviceInfo>(collectionSizeOrDefault)
        val requestIterator = iterator
        var index = 0
        while (requestIterator.hasNext()) {
            val gpsDevice = requestIterator.next()
            // The increment comes before use, so three devices get positions 1, 2 and 3.
            ++index
            list.add(
                RequestSort.DeviceInfo(
                    index,
                    gpsDevice.deviceId
                )
            )
        }
        val responseBody = CoroutineUtils.awaitResponse(ApiClient.api
            .updateWatchOverDeviceSort(
                RequestSort(list)
            ))
        // A null response body is handled the same way as an unsuccessful one.
        if (responseBody != null && ResponseChecker.isSuccessful(responseBody)) {
            val instance = MiteneGpsApp.instance
            val dao = MiteneGpsApp.database.deviceDao()
            val saveIterator = devices.iterator()
            var position = 0
            while (saveIterator.hasNext()) {
                val savedDevice = saveIterator.next()
                ++position
                // A device missing from the local database is skipped but still uses up its
                // position, so local positions stay the same as those sent to the server.
                val deviceById = dao.getDeviceById(savedDevice.deviceId)
                if (deviceById != null) {
                    deviceById.sortOrder = position
                    dao.updateDevice(deviceById)
                }
            }
            withContext(Dispatchers.Main, SortDeviceOrderSave(callback, owner, null) as suspend CoroutineScope.() -> Unit)
            // This return keeps the failure handler below from also running after a success.
            return
        }
        withContext(Dispatchers.Main, ReportSortResponse(owner, responseBody, null) as suspend CoroutineScope.() -> Unit)
    }
}
