/*
 * Called from the IO coroutine that TemporaryRegistrationAction launches. The request is built
 * from the mail and awaited through CoroutineUtils.awaitResponse. The response and the same mail
 * then go to SendAuthenticationEmailContinuation on Dispatchers.Main.
 */
package app.registration

import app.network.ApiClient
import app.util.CoroutineUtils
import jp.co.oblato.miteneGPS.api.param.TemporaryRegistration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 仮登録 API を呼び出し、その応答をメインスレッドで処理する */
suspend fun sendTemporaryRegistration(p: AuthenticationEmailDependencies, mail: String) {
    val call = ApiClient.api.temporaryRegistration(TemporaryRegistration.Request(mail))
    val response = CoroutineUtils.awaitResponse(call)
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Main, SendAuthenticationEmailContinuation(response, p, mail, null) as suspend CoroutineScope.() -> Any?)
}
