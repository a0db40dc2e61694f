/*
 * Fetches the watch range of one watched device, putting only its deviceId into the request and
 * suspending until the awaited, possibly null, response arrives.
 */
package app.sync

import app.network.ApiClient
import jp.co.oblato.miteneGPS.api.param.DeviceTelleNex
import jp.co.oblato.miteneGPS.api.param.ListWatchOverDevice
import app.util.CoroutineUtils

/**
 * デバイスの見守り範囲を取得する。
 */
suspend fun fetchTelleNex(watchOverDevice: ListWatchOverDevice.Response.DeviceInfo):
        DeviceTelleNex.Response? {
    val call = ApiClient.api.getDeviceTelleNex(
        DeviceTelleNex.Request(
            watchOverDevice.deviceId
        )
    )
    return CoroutineUtils.await(call)
}
