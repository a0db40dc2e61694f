/*
 * Awaits the usual-FAQ API call with a request built from 0. It then switches to the Main
 * dispatcher and runs a ResetResultHandler, cast to a suspend block, over the response and the
 * presenter.
 */
package app.passwordreset

import app.network.ApiClient
import app.util.CoroutineUtils
import jp.co.oblato.miteneGPS.api.param.ListUsualFaq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchUsualFaqSuspend(val presenter: PasswordResettingPresenter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = CoroutineUtils.awaitResponse(ApiClient.api.listUsualFaq(ListUsualFaq.Request(0)))
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, ResetResultHandler(response, presenter, null) as suspend CoroutineScope.() -> Any?)
    }
}
