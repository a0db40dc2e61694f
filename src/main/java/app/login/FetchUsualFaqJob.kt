package app.login

import jp.co.oblato.miteneGPS.api.param.ListUsualFaq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FetchUsualFaqJob(p: LoginPresenter) {
    // 一般的な質問を取得
    val response = p.repository.listUsualFaq(ListUsualFaq.Request(0))
    // The response is handled on Main because the handler touches views.
    withContext(Dispatchers.Main) {
        HandleFaqResponse(response, p)
    }
}
