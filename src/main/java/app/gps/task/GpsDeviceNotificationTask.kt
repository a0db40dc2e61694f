/*
 * Fetches one device's notification data and passes the response, which may be null, to
 * DeviceNotificationAction on the main thread along with the presenter context and device; this
 * task does no success check itself.
 */
package app.gps.task

import app.util.CoroutineUtils

import app.network.ApiClient

import jp.co.oblato.miteneGPS.api.param.DeviceNotification
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GpsDeviceNotificationTask(val label: PresenterContext, val device: GpsDevice) :
    suspend (CoroutineScope) -> Unit
{

    override suspend fun invoke(scope: CoroutineScope) {
        val response = CoroutineUtils.awaitResponse(
            ApiClient.api.getDeviceNotification(DeviceNotification.Request(device.deviceId))
        )

        withContext(Dispatchers.Main, DeviceNotificationAction(response, label, device, null) as suspend CoroutineScope.() -> Unit)
    }
}
