/*
 * Fetches the subscription charge list for a SettingsPresenter: run suspends in
 * CoroutineUtils.awaitResponse, then runs a continuation holding the response and presenter under
 * Dispatchers.Main, and returns only after that continuation finishes.
 */
package app.account.settings

import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiClient

internal class FetchFaqListCoroutine(
    private val owner: SettingsPresenter
) {
    suspend fun run() {
        // The awaited list is handed to PaymentHistoryContinuation on the main thread.
        val response = CoroutineUtils.awaitResponse(ApiClient.api.listSubscriptionCharge())
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, PaymentHistoryContinuation(response, owner, null) as suspend CoroutineScope.() -> Any?)
    }
}
