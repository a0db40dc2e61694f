/*
 * Requests a watched device's action range from the API by its device id and suspends until the
 * call completes.
 */
package app.sync

import app.network.ApiClient
import app.util.CoroutineUtils
import com.bumptech.glide.e_2
import java.util.Date
import jp.co.oblato.miteneGPS.api.param.ListDeviceActionRange
import jp.co.oblato.miteneGPS.api.param.ListWatchOverDevice

suspend fun fetchDeviceActionRange(
    device: ListWatchOverDevice.Response.DeviceInfo,
    timestamp: Date?,
): ListDeviceActionRange.Response {
    // A null timestamp is sent as a null argument; otherwise it is passed through e_2.L first.
    val call =
        ApiClient.api.listDeviceActionRange(
            ListDeviceActionRange.Request(
                device.deviceId,
                timestamp?.let { e_2.L(it) },
            ),
        )
    return CoroutineUtils.await(call)
}
