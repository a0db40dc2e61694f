/*
 * Fetches the list of watched devices from the API, suspending until the response arrives.
 */
package app.sync

import app.network.ApiClient
import app.util.CoroutineUtils
import jp.co.oblato.miteneGPS.api.param.ListWatchOverDevice

suspend fun fetchWatchOverDevices(): ListWatchOverDevice.Response {
    val call = ApiClient.api.listWatchOverDevice()
    return CoroutineUtils.await(call)
}
