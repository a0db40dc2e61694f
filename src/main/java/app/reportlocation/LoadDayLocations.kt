/*
 * Loads one user's stored locations for a given day and hands them to drawLocationRoute on the
 * main thread. The database queries run on the caller's dispatcher, and only the drawing switches
 * to Dispatchers.Main. When the day has no locations, the last location stored before the day's
 * start is used instead.
 */
package app.reportlocation

import jp.co.oblato.miteneGPS.db.entity.Location
import jp.co.oblato.miteneGPS.common.MiteneGpsApp as DatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

suspend fun loadDayLocations(
    dependencies: ReportLocationDependencies,
    userId: Long,
    day: Date,
) {
    @Suppress("UNCHECKED_CAST")
    val dayLocations = DatabaseProvider.getDatabase().locationHistoryDao()
        .findLocationsBetween(userId, com.bumptech.glide.e_2.z(day), com.bumptech.glide.e_2.y(day)) as List<Location>
    var locations: List<Location>? = dayLocations
    // Without any location on that day, fall back to the last one stored before it.
    if (dayLocations.isEmpty()) {
        val lastLocation: Location? = DatabaseProvider.getDatabase().locationHistoryDao()
            .findLocationBefore(userId, com.bumptech.glide.e_2.z(day))
        // If there is no earlier location either, drawLocationRoute receives null rather than an
        // empty list.
        locations = if (lastLocation != null) listOf(lastLocation) else null
    }
    withContext(Dispatchers.Main) {
        drawLocationRoute(dependencies, locations)
    }
}
