package app.emailchange

import app.network.ApiClient
import jp.co.oblato.miteneGPS.api.param.UpdateMailAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** メールアドレス変更 API を呼び出し、その応答をメインスレッドで処理する */
suspend fun updateMailAddress(p: EmailChangeDependencies, mail: String) {
    val call = ApiClient.requestUpdateMailAddress(UpdateMailAddress.Request(mail))
    val response = q6.b_2.m(call)
    // The response handler updates the screen, so it runs on the main thread.
    withContext(Dispatchers.Main) {
        emailChange(response, p)
    }
}
