/*
 * Awaits the subscriptions list from the API, then on the main dispatcher builds a
 * SubscriptionItemLoader from the response, the callback and this presenter.
 */
package fenvalio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiClient
import retrofit2.awaitResponse

suspend fun FenvaLioPresenter.fetchSharedData(callback: (Map<Long, SubscriptionItems>, List<Long>) -> Unit) {
    val postCodeResponse =
        ApiClient.api.getSubscriptions()
            .awaitResponse()
    withContext(Dispatchers.Main) {
        SubscriptionItemLoader(postCodeResponse, callback, this@fetchSharedData)
    }
}
