/*
 * Runs one request cycle for a range. ShowTelleNexJob runs on the main dispatcher,
 * FetchRangeCoroutine runs on the IO dispatcher, and RefreshTelleNexJob runs whatever the result.
 * The code then branches on the response.
 */
package app.sydetec

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ResponseChecker
import retrofit2.Response
import app.device2.ShareData

class SaveRangeCoroutine(
    private val presenter: TelleNexContext,
    private val rangeId: Long,
    private val shareData: ShareData
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.Main) { ShowTelleNexJob(presenter)() }

        val response = withContext(Dispatchers.IO) { FetchRangeCoroutine(presenter, rangeId)() } as Response<jp.co.oblato.miteneGPS.api.ResponseBase>?
        withContext(Dispatchers.Main) { RefreshTelleNexJob(presenter)() }

        // A null response, or one that ResponseChecker rejects, goes to HandleResponseJob as is,
        // including null.
        if (response != null && ResponseChecker.isSuccessful(response)) {
            // Only on success is the map top asked to reload (showLoading), before ShowErrorJob runs.
            shareData.showLoading()
            withContext(Dispatchers.Main) { ShowErrorJob(presenter)() }
        } else {
            withContext(Dispatchers.Main) { HandleResponseJob(presenter, response)() }
        }
    }
}
