package app.spot.load

import jp.co.oblato.miteneGPS.api.param.UpdateDeviceSpot
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.db.entity.Spot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the recommend update for [spot]; on success stores it locally,
 * then reports the outcome on the main thread.
 */
suspend fun updateRecommend(spot: Spot, presenter: LorbeVanSettingPresenter, shareData: ShareData) {
    // Runs on the caller's dispatcher; only the reports below switch to Main.
    val response = ApiCalls.await(
        ApiClient.service.updateRecommend(
            UpdateDeviceSpot.RequestUpdateRecommend(
                spot.deviceId,
                listOf(UpdateDeviceSpot.RequestUpdateRecommend.Spot(2, spot.spotId))
            )
        )
    )
    // A null response and an unsuccessful one both take the failure path.
    if (response != null && ResponseChecker.isSuccess(response)) {
        // The local store changes only after a successful response, before the success report.
        MiteneGpsApp.database.spotDao().updateRecommended(spot.deviceId, spot.spotId)
        withContext(Dispatchers.Main) {
            presenter.onRecommendUpdated(spot, shareData)
        }
    } else {
        withContext(Dispatchers.Main) {
            // The failure callback may receive null when no response arrived.
            presenter.onRecommendUpdateFailed(response)
        }
    }
}
