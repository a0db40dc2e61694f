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
internal suspend fun ReportGateCoroutine(
    holder: TelleNexPresenter,
    geocoderCoordsId: Long,
    onFetched: Boolean,
    reportLock: ShareData,
    callback: (success: Boolean) -> Unit
) {
    // Progress UI is shown on the main thread before the network call starts.
    withContext(Dispatchers.Main) {
        TelleNexProgressCoroutine(holder)
    }

    //send the request to the server
    val report = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher so the main thread is not blocked while waiting for the
        // server.
        ReportFetchCoroutine(
            holder,
            geocoderCoordsId,
            onFetched
        )
    }

    // The refresh runs whether the request succeeded or failed.
    withContext(Dispatchers.Main) {
        TelleNexRefreshCoroutine(holder)
    }

    //if succeeded, release the lock and notify the caller
    if(report != null && ResponseChecker.isSuccessful(report)) {
        // The lock is released only on success; on failure or a null report it stays held.
        reportLock.showLoading()

        callback(true)

    } else {
        // A null or unsuccessful report goes to the failure handler, which receives the callback.
        withContext(Dispatchers.Main) {
            TelleNexCallbackCoroutine(holder, report, callback)
        }
    }
}
