package app.report

import app.device2.ShareData
import network.ResponseChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The function to process report
 *
 * @param holder a presenter including data necessary for this method
 * @param reportLock released when the request succeeds
 * @param callback the callback function after report process having been done
 */
internal suspend fun RetryGateCoroutine(
    holder: TelleNexPresenter,
    geocoderCoordsId: Long,
    autoUpdate:String,
    reportLock: ShareData,
    callback: () -> Unit
) {
    // Progress is hidden on the main thread before the request is sent.
    withContext(Dispatchers.Main) {
        TelleNexHideProgressCoroutine(holder)
    }

    //send the request to the server
    val report = withContext(Dispatchers.IO) {
        // The request runs on the IO dispatcher to keep the main thread free.
        KeyFetchCoroutine(
            holder,
            geocoderCoordsId,
            autoUpdate
        )
    }

    // The reload runs on both success and failure.
    withContext(Dispatchers.Main) {
        TelleNexReloadCoroutine(holder)
    }

    //if succeeded, release the lock and notify the caller
    if(report != null && ResponseChecker.isSuccessful(report)) {
        // Only a non-null, successful report releases the lock; otherwise it stays held.
        reportLock.showLoading()

        callback()

    } else {
        // On failure the callback is not invoked here; only the response handler runs.
        withContext(Dispatchers.Main) {
            TelleNexResponseCoroutine(holder, report)
        }
    }
}
