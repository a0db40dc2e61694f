/*
 * Runs InitTopCoroutine on the main dispatcher first, then awaits follower info and passes the
 * response and share data to HandleResponseCoroutine, again on the main dispatcher.
 */
package fenvalio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiClient
import retrofit2.awaitResponse
import app.device2.ShareData

suspend fun FenvaLioPresenter.fetchResponse(shareData: ShareData) {
    withContext(Dispatchers.Main) {
        InitTopCoroutine(this@fetchResponse, null).invokeSuspend(Unit)
    }

    val response = ApiClient.api.getFollowerInfo().awaitResponse()
    withContext(Dispatchers.Main) {
        HandleResponseCoroutine(this@fetchResponse, response, shareData, null).invokeSuspend(Unit)
    }
}
