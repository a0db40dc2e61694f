package app.cydelio

import app.settings.operationmode.LocationRepository
import com.bumptech.glide.e_2
import java.util.Date
import kc.DatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DayLocationsLoader(
  val owner: CydeLioPresenter,
  val deviceId: Long,
  val day: Date
) {
  suspend fun load() {
    // The period runs from e_2.z(day) to e_2.y(day); the same bounds are reused for the
    // positioning query below.
    val locations = DatabaseProvider.getDatabase().locationDao().findByDeviceAndPeriod(deviceId, e_2.z(day), e_2.y(day))
    // Null when the day is empty and no earlier location exists; the updater receives null in that
    // case.
    val shownLocations = if (locations.isEmpty()) {
      // 当日の位置情報がない場合は直近の位置情報を使う
      DatabaseProvider.getDatabase().locationDao().findLastLocation(deviceId, e_2.z(day))?.let {
        listOf(it)
      }
    } else {
      locations
    }
    // Refresh runs after the location lookups, so those lookups read the database as it was before
    // this call.
    LocationRepository.refreshDay(deviceId, day)
    val positions = DatabaseProvider.getDatabase().positioningDao().findByDevice(deviceId, e_2.z(day), e_2.y(day))
    // The updater runs on the main thread; the queries above run on the caller's dispatcher.
    withContext(Dispatchers.Main) {
      ActionRangesUpdater(owner, shownLocations, positions).update()
    }
  }

}
