/*
 * Starts the account deletion from its screen. deleteAccount first shows the progress through the
 * view, which must be a BaseFragment or the cast throws before anything is sent. It then hands
 * this presenter to deleteAccountRequestAction.
 */
package deleteaccount

import android.content.Context
import app.fragment.BaseFragment
import app.settings.deleteaccount.DeleteAccountView
import app.settings.operationmode.OperationModeHolder
import app.tellenex.notification.PushNotificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Presenter of the account deletion screen (SET-S37): holds the screen and its navigation, and
 * sends the deletion request.
 */
class DeleteAccountPresenter(
    val context: Context,
    val scope: CoroutineScope,
    val view: DeleteAccountView,
    val config: PushNotificationService,
    val actionHandler: OperationModeHolder,
) {
    /** The delete button: shows the progress and asks the server to delete the account. */
    fun deleteAccount() {
        (view as BaseFragment).sendRequest(null)
        // The request runs on the IO dispatcher inside [scope], so it ends if that scope is
        // cancelled.
        scope.launch(Dispatchers.IO) { deleteAccountRequestAction(this@DeleteAccountPresenter) }
    }
}
