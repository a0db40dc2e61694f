/*
 * Registers an account with the given email and password, and on success logs in with the same
 * credentials, then hands the outcome to a continuation on the main thread.
 */
package account.registration

import app.network.ApiClient
import app.util.CoroutineUtils
import jp.co.oblato.miteneGPS.api.param.Registration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ResponseChecker

class RegistrationCoroutine(
    val presenter: RegistrationPresenter,
    val email: String,
    val password: String
) {

    suspend fun run() {
        val response = CoroutineUtils.awaitResponse(
            ApiClient.api.register(Registration.Request(email, password))
        )
        // A null response and an unsuccessful one take the same path: login is skipped and the raw
        // response, possibly null, is shown.
        if (response == null || !ResponseChecker.isSuccessful(response)) {
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Main, ShowResponseContinuation(presenter, null, response) as suspend CoroutineScope.() -> Any?)
            return
        }
        val loginResponse = presenter.repository.login(presenter.context, email, password)
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, RegistrationResponseContinuation(presenter, null, loginResponse) as suspend CoroutineScope.() -> Any?)
    }
}
