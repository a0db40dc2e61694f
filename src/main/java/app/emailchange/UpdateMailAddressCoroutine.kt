/*
 * Runs inside the IO coroutine that EmailChangeMenuAction launches. It waits on the update call
 * through CoroutineUtils.awaitResponse, then switches to Dispatchers.Main and runs
 * EmailChangeContinuation with the response and dependencies.
 */
package app.emailchange

import app.network.ApiClient
import app.util.CoroutineUtils
import jp.co.oblato.miteneGPS.api.param.UpdateMailAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** メールアドレス変更 API を呼び出し、その応答をメインスレッドで処理する */
suspend fun updateMailAddress(p: EmailChangeDependencies, mail: String) {
    val response = CoroutineUtils.awaitResponse(ApiClient.api.updateMailAddress(UpdateMailAddress.Request(mail)))
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Main, EmailChangeContinuation(response, p, null) as suspend CoroutineScope.() -> Any?)
}
