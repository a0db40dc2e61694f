/*
 * Reads one device's locations and notice-button history for a day from the local database. It
 * then runs ActionRangesUpdater with them and the presenter on the main dispatcher. The reads and
 * the repository refresh run on the caller's context before that switch.
 */
package app.cydelio

import app.settings.operationmode.LocationRepository
import com.bumptech.glide.e_2
import java.util.Date
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.db.entity.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DayLocationsLoader(
  val owner: CydeLioPresenter,
  val deviceId: Long,
  val day: Date
) {
  suspend fun load() {
    @Suppress("UNCHECKED_CAST")
    val locations = MiteneGpsApp.database.locationHistoryDao().findLocationsBetween(deviceId, e_2.z(day), e_2.y(day)) as List<Location>
    // If that day has no rows, the latest location before e_2.z(day) becomes a one-element list.
    // If there is no such row either, shownLocations is null and null is passed on.
    val shownLocations = if (locations.isEmpty()) {
      // 当日の位置情報がない場合は直近の位置情報を使う
      MiteneGpsApp.database.locationHistoryDao().findLocationBefore(deviceId, e_2.z(day))?.let {
        listOf(it)
      }
    } else {
      locations
    }
    LocationRepository.refreshDay(deviceId, day)
    val positions = MiteneGpsApp.database.noticeButtonHistoryDao().findNoticeButtonHistoriesBetween(deviceId, e_2.z(day), e_2.y(day))
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Main, ActionRangesUpdater(owner, shownLocations, positions, null) as suspend CoroutineScope.() -> Unit)
  }

}
