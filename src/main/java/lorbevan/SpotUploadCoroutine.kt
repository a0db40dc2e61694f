package lorbevan

import app.fragment.BaseFragment
import database.DatabaseProvider
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceSpot
import jp.co.oblato.miteneGPS.db.entity.Spot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiClient
import retrofit2.Response
import share.ShareData
import util.CoroutineUtils
import util.ResponseChecker

suspend fun SpotUploadCoroutine(
    presenter: LorbeVanEditContext,
    spot: Spot,
    shareData: ShareData
) {

    // A new spot is added without a spot id; an existing one is updated by its spot id.
    val isNew = spot.isNew()
    val type = spot.type
    val deviceId = spot.deviceId
    val response: Response<*>?
    if (isNew) {
        val location = spot.location
        response = CoroutineUtils.executeApi(ApiClient.service.addSpot(
            UpdateDeviceSpot.RequestAdd(
                deviceId,
                listOf(UpdateDeviceSpot.RequestAdd.Spot(
                    type.ordinal,
                    location.latitude,
                    location.longitude,
                    spot.name,
                    spot.radius
                ))
            ))
        )
    } else {
        val location = spot.location
        response = CoroutineUtils.executeApi(
            ApiClient.service.updateSpot(
                UpdateDeviceSpot.RequestUpdate(
                    deviceId,
                    listOf(UpdateDeviceSpot.RequestUpdate.Spot(
                        spot.spotId,
                        type.ordinal,
                        location.latitude,
                        location.longitude,
                        spot.name,
                        spot.radius
                    ))
                )
            )
        )
    }
    (presenter.view as BaseFragment<*>).hideLoading()

    // On failure or no response, the result handler runs on the main thread and the local database
    // is left unchanged.
    if (response == null || !ResponseChecker.isSuccess(response)) {
        withContext(Dispatchers.Main) {
            ResponseSaveCoroutine(presenter, response)
        }
        return
    }

    if (isNew) {

        // The local row is only inserted once the server has returned a spot id; without one,
        // nothing is stored and no refresh happens.
        val responseBody = response.body() as UpdateDeviceSpot.Response?

        if (responseBody == null) {
            return
        } else {
            val spotId = responseBody.spotId ?: return
            spot.spotId = spotId
            val repository = DatabaseProvider.getDatabase().spotDao()
            repository.insert(listOf(spot))
        }
    } else {
        // Editing a spot clears its recommend flag before the local update.
        spot.recommend = false

        DatabaseProvider.getDatabase().spotDao().update(spot)
    }

    // Shared data is refreshed only after the database write, so it reads the saved spot.
    shareData.refresh()

    // The screen refresh touches views, so it runs on the main thread.
    withContext(Dispatchers.Main) {
        RefreshCoroutine(presenter)
    }
}
