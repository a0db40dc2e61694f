package fenvalio

import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiClient
import retrofit2.awaitResponse

/**
 * The loader gets the raw response and the callback on the main thread.
 */
suspend fun FenvaLioPresenter.fetchDevice(callback: (Map<Long, GpsDevice>, List<Long>) -> Unit) {
    val postCodeResponse =
        ApiClient.api.getDeviceInfo()
            .awaitResponse()
    withContext(Dispatchers.Main) {
        ChargeListLoader(postCodeResponse, callback, this@fetchDevice)
    }
}
