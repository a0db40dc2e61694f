package app.account.settings

import an.CoroutineLauncher
import app.network.ApiClient

internal class FetchFaqCategoryCoroutine(
    private val owner: SettingsPresenter
) {
    suspend fun run() {
        // The awaited result is handed to SubscriptionLoadContinuation on the IO dispatcher.
        val response = q6.await(ApiClient.api.fetchFaqCategory())
        CoroutineLauncher.withContext(
            fi.IoDispatcher.instance,
            SubscriptionLoadContinuation(response, owner, null)
        )
    }
}
