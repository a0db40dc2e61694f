/*
 * Sends the encoded polyline for a device to the server. When the response is non-null and
 * successful, it also stores a manual-mode location update event in the local database. The
 * response is returned unchanged in every case, so the caller decides how to report success or
 * failure.
 */
package rangeedit

import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import app.model.AutoUpdateMode
import app.geofence.ChangeReason
import app.model.LocationUpdateEvent
import network.ResponseChecker
import jp.co.oblato.miteneGPS.api.ResponseBase
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceTelleNex
import app.network.ApiClient
import retrofit2.Response
import app.util.CoroutineUtils

class TelleNexUpdater {
    suspend fun updateTelleNex(
        deviceId: Long,
        encodedPoints: String
    ): Response<ResponseBase>? {
        val response =
            CoroutineUtils.awaitResponse(
                ApiClient.api.updateDeviceTelleNex(
                    UpdateDeviceTelleNex.RequestUpdate(
                        encodedPoints, 0, deviceId
                    )
                )
            )
        if (response != null && ResponseChecker.isSuccess(response)) {
            val database = MiteneGpsApp.database
            val dao = database.telleNexDao()
            // The event's change reason holds the same encoded points that were sent. Nothing is
            // stored for a null or failed response.
            dao.insertEvent(
                LocationUpdateEvent(
                    deviceId,
                    AutoUpdateMode.Manual, ChangeReason(encodedPoints)
                )
            )
        }
        return response
    }
}
