/*
 * Saves an edited area in a fixed order. It clears range data on Main, runs the update request on
 * IO, and closes the view on Main. On success it refreshes the shared data and pops the back
 * stack; otherwise it passes the response to the error continuation.
 */
package rangeedit

import navutil.ActionDispatcher
import network.ResponseChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import app.device2.ShareData

class SaveTelleNexCoroutine(
    private var presenter: EditTelleNexPresenter,
    private var deviceId: Long,
    private var encodedPoints: String,
    private var shareData: ShareData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main, ClearRangeDataContinuation(presenter, null) as suspend CoroutineScope.() -> Unit)

        // The cast restores the response type from the block's Any? result, and a null result
        // falls through to error handling.
        val response = withContext(
            Dispatchers.IO,
            UpdateTelleNexCoroutine(presenter, deviceId, encodedPoints)
        ) as Response<jp.co.oblato.miteneGPS.api.ResponseBase>?

        withContext(Dispatchers.Main, CloseViewContinuation(presenter, null) as suspend CoroutineScope.() -> Unit)

        if (response != null && ResponseChecker.isSuccess(response)) {
            // The refresh and back-stack pop run in the launching scope's context, not inside a
            // Main block.
            shareData.refresh()
            val deviceActionHandler =
                presenter.actionHandler
            ActionDispatcher.popBackStack(
                deviceActionHandler.lifecycle,
                deviceActionHandler.navController
            )
            // Returning here skips the error continuation.
            return
        }

        withContext(Dispatchers.Main, HandleErrorResponseContinuation(response, presenter, null) as suspend CoroutineScope.() -> Unit)
    }
}
