package app.passwordreset

import app.coroutines.awaitResponse
import app.network.ApiClient
import jp.co.oblato.miteneGPS.api.param.ResetPassword
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResetPasswordSuspend(val presenter: PasswordResettingPresenter, val mailAddress: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = ApiClient.api.resetPassword(ResetPassword.Request(mailAddress)).awaitResponse()
        // Switches to Main before ResetErrorHandler gets the response, so the presenter is only
        // updated from the main thread.
        withContext(Dispatchers.Main, ResetErrorHandler(response, presenter))
    }
}
