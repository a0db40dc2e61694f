package fenvalio

import kotlin.jvm.internal.Ref

import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.db.entity.Location

import kotlinx.coroutines.delay

import sharedata.ShareData

/**
 * Sets shareData.locations (read from the database after a short delay when none are given),
 * marks devicesFetched, and launches onDone when the other two flags are set.
 */
suspend fun loadLocationHistory(
    state: ShareData,
    locations: List<Location?>?,
    devicesFetched: Ref.BooleanRef,
    settingsLoaded: Ref.BooleanRef,
    mapReady: Ref.BooleanRef,
    presenter: FenvaLioPresenter,
    startTime: Long,
    onDone: () -> Unit
) {
    // A null or empty list both fall back to the database after a 500 ms wait.
    val locationList = if (locations != null && locations.size > 0) {
        locations
    } else {
        delay(500L)
        MiteneGpsApp.database.locationHistoryDao()
            .locationsLatest(startTime)
    }
    state.locations = locationList
    state.update()
    // This marks devicesFetched, not a location flag, so it counts toward the same completion as
    // the devices load.
    devicesFetched.element = true
    // Only the last of the three loads to finish launches onDone.
    if (settingsLoaded.element && mapReady.element) {
        presenter.lifecycleScope.b {
            onDone()
        }
    }
}
