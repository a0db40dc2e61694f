/*
 * Sends a request to delete one follower from one device, running on whatever dispatcher it is
 * launched with, then switches to the main thread to report the result to the presenter. A
 * non-null, successful response goes to SaveUserIdContinuation with the follower id. A null or
 * failed response goes to HandleResponseContinuation, which receives the response even when it is
 * null.
 */
package member

import network.ResponseChecker
import jp.co.oblato.miteneGPS.api.param.DeleteDeviceFollower
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiClient
import retrofit2.Response
import jp.co.oblato.miteneGPS.api.ResponseBase
import app.util.CoroutineUtils

class DeleteFollowerCoroutine(
    private val presenter: MemberInfoPresenter,
    private val deviceId: Long,
    private val followerId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The result is nullable, and the check below treats null the same as an unsuccessful
        // response.
        val response: Response<ResponseBase>? = CoroutineUtils.awaitResponse(
            ApiClient.api.deleteDeviceFollower(
                DeleteDeviceFollower.Request(deviceId, followerId)
            )
        )
        if (response != null && ResponseChecker.isSuccessful(response)) {
            withContext(Dispatchers.Main) { SaveUserIdContinuation(presenter, followerId, null).invokeSuspend(Unit) }
        } else {
            withContext(Dispatchers.Main) { HandleResponseContinuation(presenter, response, null).invokeSuspend(Unit) }
        }
    }
}
