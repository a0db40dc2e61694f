package app.registration

import app.network.ApiClient
import jp.co.oblato.miteneGPS.api.param.TemporaryRegistration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 仮登録 API を呼び出し、その応答をメインスレッドで処理する */
suspend fun sendTemporaryRegistration(p: AuthenticationEmailDependencies, mail: String) {
    val call = ApiClient.requestTemporaryRegistration(TemporaryRegistration.Request(mail))
    val response = q6.b_2.m(call)
    // Handling the response updates the screen, so it is switched to the main thread.
    withContext(Dispatchers.Main) {
        sendAuthenticationEmail(response, p, mail)
    }
}
