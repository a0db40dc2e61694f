/*
 * Sends a location report built from the stored location's device id and converted date plus the
 * given coordinates. It then shows the outcome on the main thread.
 */
package app.reportlocation

import app.geofence.LatLng2
import jp.co.oblato.miteneGPS.api.param.LocationReport
import jp.co.oblato.miteneGPS.db.entity.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse
import java.io.IOException
import app.network.MiteneApi

suspend fun uploadLocationReport(
    dependencies: ReportLocationDependencies,
    location: Location,
    latLng: LatLng2,
) {
    // An IOException turns into a null response. Other exceptions, including a failed cast of
    // viewState.value to MiteneApi, propagate to the caller.
    val response = try {
        ((dependencies.state.viewState.value) as MiteneApi).reportLocation(LocationReport.Request(location.deviceId, com.bumptech.glide.e_2.L(location.date), latLng.latitude, latLng.longitude)).awaitResponse()
    } catch (e: IOException) {
        null
    }
    withContext(Dispatchers.Main) {
        showReportLocationError(dependencies, response)
    }
}
