/*
 * Fetches info for one watched device by its id, suspending until the call returns.
 */
package app.sync

import app.network.ApiClient
import app.util.CoroutineUtils
import jp.co.oblato.miteneGPS.api.param.DeviceInfo
import jp.co.oblato.miteneGPS.api.param.ListWatchOverDevice

suspend fun fetchDeviceInfo(device: ListWatchOverDevice.Response.DeviceInfo): DeviceInfo.Response {
    val call = ApiClient.api.getDeviceInfo(DeviceInfo.Request(device.deviceId))
    return CoroutineUtils.await(call)
}
