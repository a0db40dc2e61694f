/*
 * Sends the reset request for the given mail address from a coroutine and awaits the response in
 * the launching context. It then switches to the Main dispatcher, where a ResetErrorHandler runs
 * as a suspend block with the response and the presenter.
 */
package app.passwordreset

import app.network.ApiClient
import app.util.CoroutineUtils
import jp.co.oblato.miteneGPS.api.param.ResetPassword
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResetPasswordSuspend(val presenter: PasswordResettingPresenter, val mailAddress: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = CoroutineUtils.awaitResponse(ApiClient.api.resetPassword(ResetPassword.Request(mailAddress)))
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, ResetErrorHandler(response, presenter, null) as suspend CoroutineScope.() -> Any?)
    }
}
