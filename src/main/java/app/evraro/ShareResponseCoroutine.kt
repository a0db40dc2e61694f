package app.evraro

import app.action.ActionDispatcher
import app.device2.ShareData
import app.fragment.BaseFragment
import app.network.ResponseChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun shareResponseCoroutine(presenter: ShareRangePresenter, response: Response<*>?, shareData: ShareData) {
    (presenter.view as BaseFragment).clearState()
    // A null response is treated as a failure and goes to shareErrorCoroutine.
    if (response != null && ResponseChecker.isSuccessful(response)) {
        shareData.showLoading()
        val holder = presenter.topPresenterHolder
        ActionDispatcher.dispatch(holder.dispatcher, holder.canNotifyFlag)
    } else {
        // shareErrorCoroutine always runs on Main.
        withContext(Dispatchers.Main) {
            shareErrorCoroutine(presenter, response)
        }
    }
}
