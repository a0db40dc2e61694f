/*
 * Picks a starting coordinate for a device and hands it to CreateSpotCoroutine on the main thread.
 */
package app.spot.load

import app.settings.operationmode.LocationRepository
import core.DefaultLocationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * デバイスの直近の位置を取得して presenter に渡す
 */
class LocationSpotLoader(
        private val presenter: LorbeVanPresenter,
        private val deviceId: Long
) {
    /**
     * 端末の直近の緯度・経度を取得し、無ければデフォルト位置を使う
     */
    suspend fun load() {
        val location = LocationRepository.loadLatestLocation(deviceId)
        // If there is no latest location, the default location is used, so a coordinate is always
        // passed on.
        val currentLatLng = location?.coordinate ?: DefaultLocationProvider.defaultLocation()
        withContext(Dispatchers.Main) { CreateSpotCoroutine(presenter, deviceId, currentLatLng, null).invokeSuspend(Unit) }
    }
}
