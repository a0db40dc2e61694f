package app.spot.load

import kc.CancellationArgsReader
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
        val location = presenter.repository.latestLocation(deviceId)
        // Without a recorded location, the dialog opens at the default coordinates.
        val currentLatLng = location?.coordinate ?: CancellationArgsReader.defaultLatLng()
        // The callback gets the presenter on the main thread.
        withContext(Dispatchers.Main) { PositioningDialogCallback(presenter, deviceId, currentLatLng) }
    }
}
