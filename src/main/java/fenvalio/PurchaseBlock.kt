/*
 * Suspend step that awaits the subscription item info from the API in the caller's coroutine
 * context. It then runs SubscriptionItemLoader on the main thread with that response, [done] and
 * the presenter.
 */
package fenvalio

import app.network.ApiClient
import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The start of a device's purchase (its plan and payment): the plans' fees are fetched, and SubscriptionItemLoader
 * hands them (or the failure) to [done] on the main thread.
 */
class PurchaseBlock(
    private val presenter: FenvaLioPresenter,
    private val done: PurchaseResultHandler
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val response = CoroutineUtils.awaitResponse(ApiClient.service.getSubscriptionItemInfo())
        withContext(Dispatchers.Main, SubscriptionItemLoader(response, done, presenter, null) as suspend CoroutineScope.() -> Unit)
    }
}
