/*
 * Fetches the followers of one device through the API. It then passes the response, the caller's
 * PresenterContext and the given device details to an UpdateDeviceFollowerAction that runs on the
 * main dispatcher.
 */
package app.gps.task

import jp.co.oblato.miteneGPS.api.param.ListDeviceFollower
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiClient
import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

suspend fun PresenterContext.loadDeviceWatcherList(
  deviceId: Long,
  deviceName: String,
  authority: GpsDevice.Authority
) {
  // Only the device id goes into the request; the name and authority are passed unchanged to the
  // follow-up action.
  val response = CoroutineUtils.awaitResponse(ApiClient.api.listDeviceFollower(ListDeviceFollower.Request(deviceId)))
  // the result is handed over on the main thread
  withContext(Dispatchers.Main, UpdateDeviceFollowerAction(response, this, deviceId, deviceName, authority, null) as suspend CoroutineScope.() -> Unit)
}
