package gps.registration

import app.util.CoroutineUtils
import app.network.ApiClient
import jp.co.oblato.miteneGPS.api.param.JudgeDeviceOwner
import kotlinx.coroutines.CoroutineScope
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
        ApiClient.api.judgeDeviceOwner(JudgeDeviceOwner.Request(deviceId)))
    // Response handling switches to the main thread because it may touch views.
    // The Java suspend lambda is the block itself, run as the suspend function it implements.
    @Suppress("UNCHECKED_CAST")
    withContext(
        Dispatchers.Main,
        JudgeDeviceOwnerSuspendAction(response, presenter, deviceId, null) as suspend CoroutineScope.() -> Any?)
}
