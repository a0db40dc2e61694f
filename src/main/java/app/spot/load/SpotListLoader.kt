/*
 * Builds a device's spot list for the presenter. It reads the stored spots, makes sure a
 * non-recommended School entry and Home entry exist, then hands the list to
 * UpdateSpotListCoroutine on the main thread.
 */
package app.spot.load

import app.geofence.SpotType
import app.settings.operationmode.LocationRepository
import core.DefaultLocationProvider
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.db.entity.Spot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * デバイスのスポット一覧を取得して presenter に渡す
 */
class SpotListLoader(private val presenter: LorbeVanPresenter, private val deviceId: Long) {

    /**
     * スポットを取得し、学校・自宅が無ければ先頭に追加して、presenter に渡す
     */
    suspend fun load() {
        val list = (MiteneGpsApp.database.geofenceHistoryDao()
                .getSpots(deviceId) as List<Spot>)
                .toMutableList()


        // デバイスの位置情報を取得
        // 学校、自宅が無い場合に追加するスポットのデフォルト位置として使う
        val location = LocationRepository.loadLatestLocation(deviceId)
        val currentLatLng = location?.coordinate ?: DefaultLocationProvider.defaultLocation()
        // Recommended spots don't count here; a missing School gets id 0L, the latest or default
        // coordinate and the School default radius.
        if (list.indexOfFirst { it.type == SpotType.School && !it.recommend } == -1) {
            list.add(0, Spot(0L, deviceId, false, SpotType.School, "学校", currentLatLng,
                    SpotType.School.defaultRadius, null, null))
        }
        // Home is inserted at index 0 after School, so it ends up first. Example: a stored list
        // [A] with neither type becomes [Home, School, A].
        if (list.indexOfFirst { it.type == SpotType.Home && !it.recommend } == -1) {
            list.add(0, Spot(0L, deviceId, false, SpotType.Home, "自宅", currentLatLng,
                    SpotType.Home.defaultRadius, null, null))
        }
        // メインスレッドで presenter にスポット一覧を渡す
        withContext(Dispatchers.Main) {
            UpdateSpotListCoroutine(presenter, list, null).invokeSuspend(Unit)
        }
    }
}
