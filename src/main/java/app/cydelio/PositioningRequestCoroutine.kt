/*
 * Fetches and stores in a single call. deviceId, not device.deviceId, picks what is fetched and
 * stored, and a null history list is stored as empty instead of failing.
 */
package app.cydelio

import app.device2.ShareData
import app.sync.fetchLocationHistory
import app.sync.saveLocationHistories
import java.util.Date
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.CoroutineScope

/**
 * Body of CydeLioPresenter.requestPositioning: asks the server for the device's positions since the
 * last stored one and stores them (fetchLocationHistory, saveLocationHistories); a new position of
 * the shown day [date] reaches the detail through the view's updateDetailList.
 */
class PositioningRequestCoroutine(
    val presenter: CydeLioPresenter,
    val deviceId: Long,
    val device: GpsDevice,
    val shareData: ShareData,
    val date: Date
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The shown date is passed on, so only positions of that day are meant to reach the
        // detail.
        saveLocationHistories(fetchLocationHistory(deviceId).historyList.orEmpty(), deviceId, presenter.view, date)
    }
}
