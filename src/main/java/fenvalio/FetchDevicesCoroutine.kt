package fenvalio

import app.network.ApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.awaitResponse

import sharedata.ShareData

/**
 * Requests the user info, then handles the response on the main thread.
 */
suspend fun fetchDevices(
    presenter: FenvaLioPresenter,
    onSuccess: (ShareData) -> Unit,
    state: ShareData
) {
    // The request is awaited on the caller's dispatcher; only the handling moves to the main
    // thread.
    val devicesResponse = ApiClient.api.getUserInfo().awaitResponse()
    withContext(Dispatchers.Main) {
        // Runs on Main so the handler may touch the presenter and views.
        UserInfoResponseHandler(
            response = devicesResponse,
            onSuccess = onSuccess,
            presenter = presenter,
            state = state
        )
    }
}
