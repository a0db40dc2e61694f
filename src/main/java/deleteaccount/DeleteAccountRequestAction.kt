/*
 * Waits for the delete-user request and then passes its response to deleteAccountResponseAction on
 * the main dispatcher.
 */
package deleteaccount

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiClient
import app.util.CoroutineUtils

suspend fun deleteAccountRequestAction(presenter: DeleteAccountPresenter) {
    val response = CoroutineUtils.awaitResponse(ApiClient.api.deleteUser())
    withContext(Dispatchers.Main) {
        deleteAccountResponseAction(response, presenter)
    }
}
