/*
 * Sends the dialog's spot to the server as a one-element update list, then either saves it locally
 * and reports result 0, or hands the failed answer to the top screen's error handling. The
 * screen's progress is cleared before either branch.
 */
package app.dialog

import app.network.ApiClient
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceSpot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse
import kotlin.coroutines.Continuation

/**
 * CMN-D01's yes (ConfirmClickListener type 0), run in the top screen's scope while its progress
 * shows: registers the learned spot with the server (updateDeviceSpot, by its spot id), then stores
 * it (SaveSpotJob) and ends the dialog with result 0; a failed answer goes to the screen's common
 * error handling.
 */
class UpdateSpotFlow(private val dialog: SpotDialog, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val spot = dialog.spot
        // The spot type goes out as its enum ordinal, so reordering that enum changes what the
        // server receives.
        val request = UpdateDeviceSpot.RequestUpdate(spot.deviceId, listOf(UpdateDeviceSpot.RequestUpdate.Spot(
            spot.spotId, spot.type.ordinal, spot.coordinate.latitude, spot.coordinate.longitude, spot.name, spot.radius)))
        val response = withContext(Dispatchers.IO) {
            // Any exception from the call becomes a null response, which the failure branch passes
            // to handleResponse.
            runCatching { ApiClient.api.updateDeviceSpot(request).awaitResponse() }.getOrNull()
        }
        val fragment = dialog.topFragment
        fragment.clearState()
        if (response?.body()?.isSuccess == true) {
            withContext(Dispatchers.IO) { SaveSpotJob(dialog, null).invokeSuspend(Unit) }
            dialog.notifyResult(0)
        } else {
            fragment.viewModel.dialogFragment = null
            fragment.handleResponse(response)
        }
    }
}
