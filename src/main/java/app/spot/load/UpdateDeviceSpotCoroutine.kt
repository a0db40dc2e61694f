package app.spot.load

import androidx.room.SharedSQLiteStatement
import app.device2.ShareData
import app.network.ApiClient
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceSpot
import retrofit2.awaitResponse
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.db.entity.Spot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the recommend update for [spot]; on success stores it locally,
 * then reports the outcome on the main thread.
 */
suspend fun updateRecommend(spot: Spot, presenter: LorbeVanPresenter, shareData: ShareData) {
    // Runs on the caller's dispatcher; only the reports below switch to Main.
    val response = runCatching {
        ApiClient.api.updateDeviceSpotRecommend(
            UpdateDeviceSpot.RequestUpdateRecommend(
                spot.deviceId,
                listOf(UpdateDeviceSpot.RequestUpdateRecommend.Spot(2, spot.spotId))
            )
        ).awaitResponse()
    }.getOrNull()
    // A null response and an unsuccessful one both take the failure path.
    if (response?.body()?.isSuccess == true) {
        // The local store changes only after a successful response, before the success report.
        // the spot table's statement 0: UPDATE spots SET recommend_status = 1 WHERE device_id = ? AND spot_id = ? AND recommend = 1
        val update = MiteneGpsApp.database.geofenceHistoryDao().firstStatement as SharedSQLiteStatement
        val statement = update.acquire()
        try {
            statement.bindLong(1, spot.deviceId)
            statement.bindLong(2, spot.spotId)
            statement.executeUpdateDelete()
        } finally {
            update.release(statement)
        }
        withContext(Dispatchers.Main) {
            SaveSpotCoroutine(spot, presenter, shareData, null).invokeSuspend(Unit)
        }
    } else {
        withContext(Dispatchers.Main) {
            // The failure callback may receive null when no response arrived.
            ApplyResponseCoroutine(presenter, response, null).invokeSuspend(Unit)
        }
    }
}
