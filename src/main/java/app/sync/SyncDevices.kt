package app.sync

import app.fragment.BaseView
import app.spot.load.saveSpots
import java.util.Date
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The map top's device load (N05), in place of the sync repository's device steps whose bodies
 * the tree lacks: the account's devices (fetchWatchOverDevices, fetchDeviceInfo) replace the
 * stored ones (ReplaceDevicesAction: a device the server no longer lists is deleted), each gets
 * its marker images (loadDeviceSpots), its spots (fetchDeviceSpots into the spot table, which
 * the spot notifications' names read) and its new locations are stored (fetchLocationHistory,
 * saveLocationHistories). A failed request throws; what was stored before stays.
 */
@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.syncDevices(view: BaseView?) {
    val stored = MiteneGpsApp.database.deviceDao().allDevices.filterIsInstance<GpsDevice>()
    val infos = fetchWatchOverDevices().deviceInfoList.orEmpty()
    val devices = infos.map { info ->
        DeviceRows.fromServer(info, fetchDeviceInfo(info), stored.find { it.deviceId == info.deviceId })
    }
    val kept = stored.filter { it in devices }.toSet()
    val removed = stored.filter { it !in devices }.toSet()
    withContext(Dispatchers.IO, ReplaceDevicesAction(kept, removed, devices, null) as suspend CoroutineScope.() -> Unit)
    for (info in infos) fetchDeviceSpots(info)?.takeIf { it.isSuccess }?.let { saveSpots(info.deviceId, it.spotList.orEmpty()) }
    for (device in devices) {
        loadDeviceSpots(device.deviceId, device.name, device.iconColor)
        saveLocationHistories(fetchLocationHistory(device.deviceId).historyList.orEmpty(), device.deviceId, view, Date())
    }
}
