/*
 * Runs one share in three steps: the start hook on the main thread, the repository update on the
 * IO dispatcher, then response handling back on the main thread with the result cast to a nullable
 * Response.
 */
package app.evraro

import app.device2.ShareData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import jp.co.oblato.miteneGPS.api.ResponseBase

suspend fun shareFlowCoroutine(
    presenter: ShareRangePresenter,
    rangeId: Long,
    text: String,
    shareData: ShareData,
) {
    withContext(Dispatchers.Main) {
        shareStartCoroutine(presenter)
    }
    val response = withContext(Dispatchers.IO) {
        shareRangeCoroutine(presenter, rangeId, text)
    } as Response<out ResponseBase>?
    withContext(Dispatchers.Main) {
        shareResponseCoroutine(presenter, response, shareData)
    }
}
