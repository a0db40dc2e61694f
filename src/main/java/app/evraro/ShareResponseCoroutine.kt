/*
 * Finishes a share by first clearing the presenter's view state in every case. A non-null
 * successful response shows loading and pops the back stack with the holder's saved state. A null
 * or failed response goes to shareErrorCoroutine on the main thread.
 */
package app.evraro

import navutil.ActionDispatcher
import app.device2.ShareData
import app.fragment.BaseFragment
import network.ResponseChecker
import jp.co.oblato.miteneGPS.api.ResponseBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun shareResponseCoroutine(presenter: ShareRangePresenter, response: Response<out ResponseBase>?, shareData: ShareData) {
    (presenter.view as BaseFragment).clearState()
    if (response != null && ResponseChecker.isSuccessful(response)) {
        shareData.showLoading()
        val holder = presenter.topPresenterHolder
        ActionDispatcher.popBackStack(holder.savedState, holder.settings)
    } else {
        withContext(Dispatchers.Main) {
            shareErrorCoroutine(presenter, response)
        }
    }
}
