package gps.registration

import app.coroutine.CoroutineUtils
import app.network.ApiClient
import jp.co.oblato.miteneGPS.api.param.JudgeDeviceOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks the server who owns the entered device, then handles the response on the main thread.
 */
internal suspend fun submitDeviceIdCoroutine(
    presenter: DeviceOwnerJudgeContext,
    deviceId: String) {
    // Suspends until the server answers; the response is handled as returned, with no check here.
    val response = CoroutineUtils.awaitResponse(
        ApiClient.api.createPostRequest(JudgeDeviceOwner.Request(deviceId)))
    // Response handling switches to the main thread because it may touch views.
    withContext(Dispatchers.Main, JudgeDeviceOwnerSuspendAction(response, presenter, deviceId))
}
