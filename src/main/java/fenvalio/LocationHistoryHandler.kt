/*
 * Turns each received location list into background work: every invoke launches
 * loadLocationHistory on the presenter's lifecycle scope with the Default dispatcher.
 */
package fenvalio

import kotlin.jvm.internal.Ref

import jp.co.oblato.miteneGPS.db.entity.Location

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import sharedata.ShareData

/**
 * Receives location histories and loads them into the share data on the presenter's lifecycle scope.
 */
class LocationHistoryHandler(
    private val presenter: FenvaLioPresenter,
    private val state: ShareData,
    private val devicesFetched: Ref.BooleanRef,
    private val settingsLoaded: Ref.BooleanRef,
    private val mapReady: Ref.BooleanRef,
    private val startTime: Long,
    private val onDone: () -> Unit
) : Function1<List<Location?>?, Unit> {
    override operator fun invoke(locations: List<Location?>?) {
        // loadLocationHistory keeps the list only if it has entries. For null or empty input it
        // waits 500 ms and reads the latest locations from startTime out of the database. It then
        // sets devicesFetched and calls onDone when settingsLoaded and mapReady are both true.
        this.presenter.lifecycleScope.launch(Dispatchers.Default) {
            loadLocationHistory(
                state = this@LocationHistoryHandler.state,
                locations = locations,
                devicesFetched = this@LocationHistoryHandler.devicesFetched,
                settingsLoaded = this@LocationHistoryHandler.settingsLoaded,
                mapReady = this@LocationHistoryHandler.mapReady,
                presenter = this@LocationHistoryHandler.presenter,
                startTime = this@LocationHistoryHandler.startTime,
                onDone = this@LocationHistoryHandler.onDone
            )
        }
    }
}
