package app.account.settings

import app.network.ApiClient
import app.util.CoroutineUtils
import jp.co.oblato.miteneGPS.api.param.ListUsualFaq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchUsualFaqCoroutine(
    private val owner: SettingsPresenter
) {
    suspend fun run() {
        // The request always asks for page 1; the response is handed to FaqNavigationContinuation
        // on the main thread, since it navigates and touches the screen.
        val response = CoroutineUtils.awaitResponse(ApiClient.api.listUsualFaq(ListUsualFaq.Request(1)))
        @Suppress("UNCHECKED_CAST")
        withContext(
            Dispatchers.Main,
            FaqNavigationContinuation(response, owner, null) as suspend CoroutineScope.() -> Any?
        )
    }
}
