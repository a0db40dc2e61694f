/*
 * Handles the server's answer to the deletion request for the presenter's fragment. Success runs a
 * LogoutTask in the fragment's lifecycle scope with deleteAccountLambda as its follow-up; anything
 * else shows the common error and hides the progress.
 */
package deleteaccount

import androidx.lifecycle.lifecycleScope
import app.fragment.BaseFragment
import app.fragment.LogoutTask
import jp.co.oblato.miteneGPS.api.param.DeleteAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ResponseChecker
import retrofit2.Response

/**
 * DeleteUser's answer: once the account is gone, this install's login and data are cleared as at
 * logout and the deleted devices are shown (SET-S38); any other answer goes to the common error
 * handling.
 */
fun deleteAccountResponseAction(response: Response<DeleteAccount.Response>?, presenter: DeleteAccountPresenter) {
    val fragment = presenter.view as BaseFragment
    val body = response?.body()
    // A null response, a null body or a failed check all take the error path.
    if (response != null && body != null && ResponseChecker.isSuccessful(response)) {
        fragment.lifecycleScope.launch(Dispatchers.IO) { LogoutTask(fragment, deleteAccountLambda(presenter, body)).run() }
    } else {
        fragment.handleResponse(response)
        fragment.clearState()
    }
}
