package app.account.settings

import an.CoroutineLauncher
import app.network.ApiClient

internal class FetchFaqListCoroutine(
    private val owner: SettingsPresenter
) {
    suspend fun run() {
        // The awaited list is handed to PaymentHistoryContinuation on the IO dispatcher.
        val response = q6.await(ApiClient.api.fetchFaqList())
        CoroutineLauncher.withContext(
            fi.IoDispatcher.instance,
            PaymentHistoryContinuation(response, owner, null)
        )
    }
}
