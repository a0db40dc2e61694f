/*
 * Sends the spot to the server, as an add when spot.isNew() and otherwise as an update that
 * carries spotId. Exceptions from the call are caught by runCatching and treated like a null
 * response. The view's state is cleared on the main thread before the response is checked. A
 * failure goes to ResponseSaveCoroutine. A success is copied into the local database, then loading
 * is shown and RefreshCoroutine runs.
 */
package lorbevan

import app.fragment.BaseFragment
import androidx.room.EntityDeletionOrUpdateAdapter
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceSpot
import jp.co.oblato.miteneGPS.db.entity.Spot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiClient
import retrofit2.Response
import retrofit2.awaitResponse
import app.device2.ShareData

suspend fun SpotUploadCoroutine(
    presenter: LorbeVanEditContext,
    spot: Spot,
    shareData: ShareData
) {

    val isNew = spot.isNew()
    val type = spot.type
    val deviceId = spot.deviceId
    val response: Response<*>?
    if (isNew) {
        val location = spot.coordinate
        // type.ordinal is sent as the spot type, so reordering that enum changes the numbers the
        // server receives.
        response = runCatching { ApiClient.api.addDeviceSpot(
            UpdateDeviceSpot.RequestAdd(
                deviceId,
                listOf(UpdateDeviceSpot.RequestAdd.Spot(
                    type.ordinal,
                    location.latitude,
                    location.longitude,
                    spot.name,
                    spot.radius
                ))
            )).awaitResponse() }.getOrNull()
    } else {
        val location = spot.coordinate
        response = runCatching {
            ApiClient.api.updateDeviceSpot(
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
            ).awaitResponse()
        }.getOrNull()
    }
    withContext(Dispatchers.Main) { (presenter.view as BaseFragment).clearState() }

    // Success needs a body that is a ResponseBase with isSuccess true. A null response, a body of
    // another type, or isSuccess false or null all go to the error handler.
    if (response == null || (response.body() as? jp.co.oblato.miteneGPS.api.ResponseBase)?.isSuccess != true) {
        withContext(Dispatchers.Main) {
            ResponseSaveCoroutine(presenter, response, null).invokeSuspend(Unit)
        }
        return
    }

    if (isNew) {

        val responseBody = response.body() as UpdateDeviceSpot.Response?

        if (responseBody == null) {
            // For a new spot, a missing body or spotId ends here with nothing inserted, no loading
            // shown and no refresh.
            return
        } else {
            val spotId = responseBody.spotId ?: return
            spot.spotId = spotId
            // The server-assigned id is set on the spot before the insert, so the local row uses
            // the server's id.
            MiteneGpsApp.database.geofenceHistoryDao().insertSpots(listOf(spot))
        }
    } else {
        spot.recommend = false

        val repository = MiteneGpsApp.database.geofenceHistoryDao()
        // The update goes through the DAO's update adapter, cast to accept any entity, inside a
        // Room transaction.
        MiteneGpsApp.database.runInTransaction { (repository.updateAdapter as EntityDeletionOrUpdateAdapter<Any>).handle(spot) }
    }

    // This is reached only after a successful save.
    shareData.showLoading()

    withContext(Dispatchers.Main) {
        RefreshCoroutine(presenter, null).invokeSuspend(Unit)
    }
}
