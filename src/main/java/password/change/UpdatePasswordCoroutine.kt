/*
 * Sends the password update request and hands the outcome to the response handler on the main
 * dispatcher.
 */
package password.change

import jp.co.oblato.miteneGPS.api.param.UpdatePassword
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiClient
import retrofit2.awaitResponse
import java.io.IOException

internal suspend fun updatePassword(presenter: PasswordChangeDeps, current: String, password: String) {
    // Runs on the caller's dispatcher; a transport failure is handled as no response.
    val response = try {
        // awaitResponse suspends until the call completes and returns the response for any HTTP
        // status.
        ApiClient.api.updatePassword(UpdatePassword.Request(current, password)).awaitResponse()
    } catch (e: IOException) {
        null
    }
    // The handler runs as the withContext block, so updatePassword suspends until it finishes on
    // the main dispatcher.
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Main, PasswordChangeResponseHandler(response, presenter, null) as suspend CoroutineScope.() -> Any?)
}
