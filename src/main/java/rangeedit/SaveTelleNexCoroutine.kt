package rangeedit

import action.ActionDispatcher
import http.ResponseChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import share.ShareData

class SaveTelleNexCoroutine(
    private var presenter: EditTelleNexPresenter,
    private var deviceId: Long,
    private var encodedPoints: String,
    private var shareData: ShareData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is shown before the request and hidden right after it, whether or not it
        // succeeded.
        withContext(Dispatchers.Main, ShowLoadingLambda(presenter))

        val response = withContext(
            Dispatchers.IO,
            UpdateTelleNexCoroutine(presenter, deviceId, encodedPoints)
        ) as Response<*>?

        withContext(Dispatchers.Main, HideLoadingLambda(presenter))

        // On success the share data is marked updated and the device action is dispatched, and the
        // error is not shown.
        if (response != null && ResponseChecker.isSuccess(response)) {
            shareData.markUpdated()
            val deviceActionHandler =
                presenter.actionHandler
            ActionDispatcher.dispatch(
                deviceActionHandler.listener,
                deviceActionHandler.owner
            )
            return
        }

        // Also reached when the response is null, and the error lambda receives that null.
        withContext(Dispatchers.Main, ShowErrorLambda(response, presenter))
    }
}
