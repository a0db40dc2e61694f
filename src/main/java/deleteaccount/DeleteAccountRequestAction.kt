package deleteaccount

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiClient
import retrofit2.awaitResponse

/**
 * The caller picks the dispatcher for the request; only the response handling is moved to Main.
 */
suspend fun deleteAccountRequestAction(presenter: DeleteAccountPresenter) {
    val response = ApiClient.api.deleteAccount().awaitResponse()
    withContext(Dispatchers.Main) {
        deleteAccountResponseAction(response, presenter)
    }
}
