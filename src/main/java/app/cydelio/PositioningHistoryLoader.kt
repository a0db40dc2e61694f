/*
 * Fetches one position's records on the caller's dispatcher, then switches to the main thread for
 * either outcome. A successful answer goes to LocationDetailConverter; anything else goes to the
 * fragment's response handling.
 */
package app.cydelio

import app.fragment.BaseFragment
import app.network.ApiClient
import app.util.CoroutineUtils
import com.bumptech.glide.e_2
import java.util.Date
import jp.co.oblato.miteneGPS.api.param.DeviceLocationHistoryDetail
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ResponseChecker

/**
 * Body of CydeLioPresenter.loadPositioningHistory: asks the server for the positioning records behind
 * the position of [device] at [positioningDate] (getDeviceLocationHistoryDetail); LocationDetailConverter
 * then opens the records screen with them. A failed answer goes to the view's response handling.
 */
class PositioningHistoryLoader(
    val presenter: CydeLioPresenter,
    val device: GpsDevice,
    val positioningDate: Date
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val request = DeviceLocationHistoryDetail.Request(device.deviceId, e_2.L(positioningDate))
        val response = CoroutineUtils.awaitResponse(ApiClient.api.getDeviceLocationHistoryDetail(request))
        withContext(Dispatchers.Main) {
            // A null response counts as a failure and reaches handleResponse as null.
            if (response != null && ResponseChecker.isSuccessful(response)) {
                // A success with no body hands null records to the converter.
                LocationDetailConverter(response.body()?.historyList, presenter, device, null).invoke(this, null)
            } else {
                (presenter.view as BaseFragment).handleResponse(response)
            }
        }
    }
}
