/*
 * Fetches subscription item info for a SettingsPresenter: run suspends until
 * CoroutineUtils.awaitResponse yields the API response, then hands the response and presenter to a
 * continuation run under Dispatchers.Main.
 */
package app.account.settings

import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiClient

internal class FetchFaqCategoryCoroutine(
    private val owner: SettingsPresenter
) {
    suspend fun run() {
        // The awaited result is handed to SubscriptionLoadContinuation on the main thread.
        val response = CoroutineUtils.awaitResponse(ApiClient.api.getSubscriptionItemInfo())
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, SubscriptionLoadContinuation(response, owner, null) as suspend CoroutineScope.() -> Any?)
    }
}
