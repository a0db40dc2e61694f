package app.gps.task

import jp.co.oblato.miteneGPS.api.param.ListDeviceFollower
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiClient
import retrofit2.awaitResponse

/**
 * Fetches the follower list for one device, then hands the raw response, whether success or error,
 * to the presenter with the caller's id, name and authority.
 */
suspend fun DeviceFollowerPresenter.loadDeviceWatcherList(
  deviceId: Long,
  deviceName: String,
  authority: GpsDevice.Authority
) {
  // Suspends on the caller's dispatcher until the HTTP response arrives; network failures surface
  // as exceptions from awaitResponse.
  val response = ApiClient.service.listDeviceFollower(ListDeviceFollower.Request(deviceId))
      .awaitResponse()
  // the result is handed over on the main thread
  withContext(Dispatchers.Main) {
    onWatcherListResponse(response, deviceId, deviceName, authority)
  }
}
