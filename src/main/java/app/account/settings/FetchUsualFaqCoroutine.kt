package app.account.settings

import an.CoroutineLauncher
import app.network.ApiClient
import jp.co.oblato.miteneGPS.api.param.ListUsualFaq

internal class FetchUsualFaqCoroutine(
    private val owner: SettingsPresenter
) {
    suspend fun run() {
        // The request always asks for page 1; the response is handed to FaqNavigationContinuation
        // on the IO dispatcher.
        val response = q6.await(ApiClient.api.fetchUsualFaq(ListUsualFaq.Request(1)))
        CoroutineLauncher.withContext(
            fi.IoDispatcher.instance,
            FaqNavigationContinuation(response, owner, null)
        )
    }
}
