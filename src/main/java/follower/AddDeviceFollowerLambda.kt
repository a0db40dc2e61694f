/*
 * Returns a callback that signals a request to the fragment. It then asks the server, on the IO
 * dispatcher, to add the follower to the presenter's device, and handles the result on the main
 * dispatcher.
 */
package follower

import jp.co.oblato.miteneGPS.api.param.AddDeviceFollower
import jp.co.oblato.miteneGPS.function.set.s12.FollowerAuthenticationCodeInputFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiClient
import retrofit2.awaitResponse
import java.io.IOException

fun addDeviceFollowerLambda(
    fragment: FollowerAuthenticationCodeInputFragment,
    followerId: Long
): () -> Unit {
    return {
        val presenter = fragment.presenter
        fragment.sendRequest(null)
        presenter.scope.launch(Dispatchers.IO) {
            // A missing device id is sent as 0.
            val deviceId = presenter.deviceId ?: 0L
            val response = try {
                ApiClient.api.addDeviceFollower(
                    AddDeviceFollower.Request(followerId, deviceId)
                ).awaitResponse()
            } catch (e: IOException) {
                // A network failure becomes a null response, which FollowerCodeResponseJob
                // receives like any other result.
                null
            }
            withContext(Dispatchers.Main) {
                FollowerCodeResponseJob(response, presenter, null).invokeSuspend(Unit)
            }
        }
    }
}
