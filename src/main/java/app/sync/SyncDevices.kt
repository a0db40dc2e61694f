/*
 * Runs the whole device download as one suspend sequence: list, per-device detail, row building
 * through DeviceRows, a single replace of the devices table, then spots, marker images and
 * location history for each device. Every request is awaited in turn, so the run time grows with
 * the number of devices.
 */
package app.sync

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.fragment.BaseView
import app.geofence.DisplayMode
import app.network.ApiClient
import app.spot.load.saveSpots
import app.util.CoroutineUtils
import java.util.Date
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The map top's device load, in place of the sync repository's device steps whose bodies
 * the tree lacks: the account's devices (fetchWatchOverDevices, fetchDeviceInfo) replace the
 * stored ones (ReplaceDevicesAction: a device the server no longer lists is deleted), each gets
 * its marker images (a picture device's from its photo, processBitmap; else from its name,
 * loadDeviceSpots), its spots (fetchDeviceSpots into the spot table, which the spot
 * notifications' names read) and its new locations are stored (fetchLocationHistory,
 * saveLocationHistories). A failed request throws; what was stored before stays.
 */
@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.syncDevices(view: BaseView?) {
    // filterIsInstance drops anything in the DAO's list that is not a GpsDevice, which gives a
    // typed list to match against.
    val stored = MiteneGpsApp.database.deviceDao().allDevices.filterIsInstance<GpsDevice>()
    val infos = fetchWatchOverDevices().deviceInfoList.orEmpty()
    // Each device's detail is fetched inside this map, one request per device; its stored row is
    // found by deviceId so the app-only fields carry over.
    val devices = infos.map { info ->
        DeviceRows.fromServer(info, fetchDeviceInfo(info), stored.find { it.deviceId == info.deviceId })
    }
    // a device whose photo the server keeps is shown by its picture
    devices.filter { it.profileImageUrl.isNotEmpty() }.forEach { it.profileImageType = DisplayMode.Picture }
    // kept and removed split the stored rows by equality against the newly built rows, so the
    // split follows GpsDevice's equals.
    val kept = stored.filter { it in devices }.toSet()
    val removed = stored.filter { it !in devices }.toSet()
    withContext(Dispatchers.IO, ReplaceDevicesAction(kept, removed, devices, null) as suspend CoroutineScope.() -> Unit)
    // Spot failures are skipped per device: a null or unsuccessful answer leaves that device's
    // stored spots as they were.
    for (info in infos) fetchDeviceSpots(info)?.takeIf { it.isSuccess }?.let { saveSpots(info.deviceId, it.spotList.orEmpty()) }
    for (device in devices) {
        // A Picture device whose photo cannot be had falls back to the name-based marker, the same
        // as a Name device.
        val picture = if (device.profileImageType == DisplayMode.Picture) profilePicture(device) else null
        if (picture != null) processBitmap(picture, device.deviceId, this) else loadDeviceSpots(device.deviceId, device.name, device.iconColor)
        // A new Date is taken for each device, just before its history is saved.
        saveLocationHistories(fetchLocationHistory(device.deviceId).historyList.orEmpty(), device.deviceId, view, Date())
    }
}

/** A picture device's photo: the server's (profileImageUrl), else the profile file kept here; null when neither can be had. */
private suspend fun profilePicture(device: GpsDevice): Bitmap? =
    device.profileImageUrl.takeIf { it.isNotEmpty() }
        ?.let { url -> CoroutineUtils.awaitResponse(ApiClient.api.fetchUrl(url))?.body()?.byteStream()?.use { BitmapFactory.decodeStream(it) } }
        ?: BitmapFactory.decodeFile(device.getProfileImageFile(MiteneGpsApp.instance.applicationContext).absolutePath)
