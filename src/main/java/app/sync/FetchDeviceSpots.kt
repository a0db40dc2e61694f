/*
 * Fetches the spot list for one watched device, putting only its deviceId into the request and
 * suspending until the awaited, possibly null, response arrives.
 */
package app.sync

import app.network.ApiClient
import jp.co.oblato.miteneGPS.api.param.ListDeviceSpot
import jp.co.oblato.miteneGPS.api.param.ListWatchOverDevice
import app.util.CoroutineUtils

/**
 * デバイスのスポット情報を取得する。
 */
suspend fun fetchDeviceSpots(
    watchOverDevice: ListWatchOverDevice.Response.DeviceInfo
): ListDeviceSpot.Response? {
    val call = ApiClient.api.listDeviceSpot(
        ListDeviceSpot.Request(
            watchOverDevice.deviceId
        )
    )
    return CoroutineUtils.await(call)
}
