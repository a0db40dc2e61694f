/*
 * Sends the invite code to the API and waits for the response. It then hands that response and the
 * same code to handleInviteResponse on the main thread.
 */
package app.payment.carrier

import app.network.ApiClient
import jp.co.oblato.miteneGPS.api.param.CheckInviteCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.CoroutineUtils

suspend fun inviteCodeCheckCoroutine(repository: PaymentRegistrationPresenter, code: String) {
    val response = CoroutineUtils.awaitResponse(ApiClient.api.checkInviteCode(CheckInviteCode.Request(code)))
    withContext(Dispatchers.Main) {
        handleInviteResponse(repository, response, code)
    }
}
