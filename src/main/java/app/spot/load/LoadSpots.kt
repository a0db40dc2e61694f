/*
 * Fetches a device's spots from the server, mirrors them into the local spot table, then hands
 * display to SpotListLoader. loadSpots drives the flow: on success it runs saveSpots and then the
 * list load, and on failure only the error path, on the main thread. saveSpots is shared with the
 * device sync. It swaps a device's rows inside one transaction, so the table is never seen half
 * replaced.
 */
package app.spot.load

import androidx.room.SharedSQLiteStatement
import app.geofence.LatLng2
import app.network.ApiClient
import jp.co.oblato.miteneGPS.api.param.ListDeviceSpot
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.db.entity.Spot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse
import app.geofence.RecommendStatus
import storage.CancellationArgsReader

/**
 * The spot list's load (LorbeVanPresenter.loadSpots): the device's spots from the server
 * (listDeviceSpot) replace its rows of the spot table, then [SpotListLoader] shows the table's
 * spots; a failed answer goes to the screen's common error handling (ApplyResponseCoroutine).
 */
suspend fun loadSpots(presenter: LorbeVanPresenter, deviceId: Long) {
    // Any thrown failure (no connection, a timeout) becomes a null response and takes the same
    // error path as an unsuccessful body.
    val response = runCatching { ApiClient.api.listDeviceSpot(ListDeviceSpot.Request(deviceId)).awaitResponse() }.getOrNull()
    val body = response?.body()
    if (body == null || !body.isSuccess) {
        withContext(Dispatchers.Main) { ApplyResponseCoroutine(presenter, response, null).invokeSuspend(Unit) }
        return
    }
    // A success with no spot list counts as empty, which deletes every stored spot of that device.
    saveSpots(deviceId, body.spotList.orEmpty())
    SpotListLoader(presenter, deviceId).load()
    withContext(Dispatchers.Main) { (presenter.view as app.fragment.BaseFragment).clearState() }
}

/** The device's spots from the server ([list]) replace its rows of the spot table (also the sync's). */
fun saveSpots(deviceId: Long, list: List<ListDeviceSpot.Response.Spot>) {
    val repository = MiteneGpsApp.database.geofenceHistoryDao()
    val spots = list.map {
        Spot(it.spotId, deviceId, it.recommend, CancellationArgsReader.toSpotType(it.spotType), it.spotName,
            LatLng2(it.lat, it.lng), it.radius, it.spotAddress,
            // the server's status 2 is the one "don't suggest" sends (updateRecommend), kept as Hold
            it.recommendStatus?.let { status -> if (status == 2) RecommendStatus.Hold else RecommendStatus.New })
    }
    MiteneGpsApp.database.runInTransaction {
        // the table's statement 3: DELETE FROM spots WHERE device_id = ?
        val delete = repository.fourthStatement as SharedSQLiteStatement
        // The shared statement is acquired and always released in finally, so a failed delete
        // still frees it for the DAO's next use; the insert then runs in the same transaction.
        val statement = delete.acquire()
        try {
            statement.bindLong(1, deviceId)
            statement.executeUpdateDelete()
        } finally {
            delete.release(statement)
        }
        repository.insertSpots(spots)
    }
}
