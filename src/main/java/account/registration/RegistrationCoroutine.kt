package account.registration

import app.network.ApiClient
import coroutineutil.CoroutineUtils
import jp.co.oblato.miteneGPS.api.param.Registration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import responseutil.ResponseChecker

class RegistrationCoroutine(
    val presenter: RegistrationPresenter,
    val email: String,
    val password: String
) {

    suspend fun run() {
        val response = CoroutineUtils.awaitResponse(
            ApiClient.api.register(Registration.Request(email, password))
        )
        // A registration failure, including a null response, is reported on the main thread, and
        // login is never attempted.
        if (response == null || !ResponseChecker.isSuccess(response)) {
            withContext(Dispatchers.Main) { ShowResponseContinuation(presenter, response)() }
            return
        }
        // Login runs right after registration with the same credentials; its result, possibly
        // null, goes to the main thread.
        val loginResponse = presenter.repository.login(presenter.context, email, password)
        withContext(Dispatchers.Main) { RegistrationResponseContinuation(presenter, loginResponse)() }
    }
}
