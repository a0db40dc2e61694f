/*
 * Awaits the usual-FAQ list for request value 1, then on the main dispatcher builds a
 * FaqResponseCoroutine from this presenter and the response.
 */
package fenvalio

import jp.co.oblato.miteneGPS.api.param.ListUsualFaq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiClient
import retrofit2.awaitResponse

suspend fun FenvaLioPresenter.fetchFaq() {
    val postCodeResponse =
        ApiClient.api.listUsualFaq(
            ListUsualFaq.Request(1)
        ).awaitResponse()
    withContext(Dispatchers.Main) {
        FaqResponseCoroutine(this@fetchFaq, postCodeResponse)
    }
}
