/*
 * Requests the usual FAQ list with ListUsualFaq.Request(0) on the caller's dispatcher and waits
 * for the response. It then runs HandleFaqResponse on the main thread, passing the presenter and a
 * null third argument.
 */
package app.login

import app.network.ApiClient
import app.util.CoroutineUtils
import jp.co.oblato.miteneGPS.api.param.ListUsualFaq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FetchUsualFaqJob(p: LoginPresenter) {
    // 一般的な質問を取得
    val response = CoroutineUtils.awaitResponse(ApiClient.api.listUsualFaq(ListUsualFaq.Request(0)))
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Main, HandleFaqResponse(response, p, null) as suspend CoroutineScope.() -> Any?)
}
