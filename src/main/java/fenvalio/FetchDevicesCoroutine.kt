/*
 * Suspends until awaitResponse returns the getUserInfo result. It then switches to the main
 * dispatcher and runs, as the block, a UserInfoResponseHandler built from that response,
 * onSuccess, presenter, state and null.
 */
package fenvalio

import app.network.ApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

import app.device2.ShareData

/**
 * Requests the user info, then handles the response on the main thread.
 */
@Suppress("UNCHECKED_CAST")
suspend fun fetchDevices(
    presenter: FenvaLioPresenter,
    onSuccess: (Boolean) -> Unit,
    state: ShareData
) {
    val devicesResponse = CoroutineUtils.awaitResponse(ApiClient.api.getUserInfo())
    withContext(
        Dispatchers.Main,
        UserInfoResponseHandler(devicesResponse, onSuccess, presenter, state, null) as suspend CoroutineScope.() -> Unit
    )
}
