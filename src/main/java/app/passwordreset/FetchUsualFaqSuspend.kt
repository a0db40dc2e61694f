package app.passwordreset

import app.coroutines.awaitResponse
import app.network.ApiClient
import jp.co.oblato.miteneGPS.api.param.ListUsualFaq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchUsualFaqSuspend(val presenter: PasswordResettingPresenter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = ApiClient.api.listUsualFaq(ListUsualFaq.Request(0)).awaitResponse()
        // The response is handed to ResetResultHandler on Main, while the request itself runs on
        // the launching dispatcher.
        withContext(Dispatchers.Main, ResetResultHandler(response, presenter))
    }
}
