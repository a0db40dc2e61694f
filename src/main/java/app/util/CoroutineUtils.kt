package app.util

import retrofit2.Call
import retrofit2.Response
import retrofit2.await
import retrofit2.awaitResponse

/**
 * Suspending helpers for the API's Retrofit calls.
 */
object CoroutineUtils {

    /**
     * Runs [call] and returns its response, or null when the call fails (no connection, a
     * timeout, a body that can't be read), so callers handle a failure like a missing response.
     */
    suspend fun <T> awaitResponse(call: Call<T>): Response<T>? =
        try {
            call.awaitResponse()
        } catch (e: Exception) {
            null
        }

    /** Runs [call] and returns its body; a failed call or an error status throws. */
    suspend fun <T : Any> await(call: Call<T>): T = call.await()

    /** [awaitResponse] under the name the plan screens' work code calls it by. */
    suspend fun <T> executeApi(call: Call<T>): Response<T>? = awaitResponse(call)
}
