package app.sync

import app.db.DatabaseProvider
import app.fragment.BaseView
import app.cydelio.CydeLioView
import app.launch.CoroutineLauncher
import app.model.GeofenceType
import app.model.LatLng2
import app.model.LocationSource
import app.model.SpotLocation
import app.model.SpotType
import app.util.CollectionUtils
import app.util.IterableUtilsKt
import com.bumptech.glide.e_2
import java.util.Date
import jp.co.oblato.miteneGPS.api.param.DeviceLocationHistory
import jp.co.oblato.miteneGPS.db.entity.Location
import kotlinx.coroutines.Dispatchers

/**
 * Stores spot and location rows from the response; returns null when no location had a parseable
 * date.
 */
suspend fun saveLocationHistories(
    locations: List<DeviceLocationHistory.Response.Location>,
    deviceId: Long,
    source: BaseView?,
    now: Date?,
): List<Location>? {
    val spotLocations = locations.map { locationData ->
        val position: Date? = CoroutineLauncher.parseDate(locationData.positioningDate)
        val geofences: List<DeviceLocationHistory.Response.Location.Geofence>? = locationData.geofenceList
        // Entries without a parseable date or geofence list produce no spot rows.
        if (position != null && geofences != null) {
            geofences.map { geofence ->
                val type = geofence.type.let {
                    val values = GeofenceType::class.java.enumConstants
                    // An out-of-range ordinal falls back to the first constant; for example type 7
                    // with 3 constants gives index 0.
                    values[if (it < values.size) it else 0]
                }
                val spotType = geofence.spotType?.let {
                    val values = SpotType::class.java.enumConstants
                    values[if (it < values.size) it else 0]
                }

                val name = geofence.spotName
                SpotLocation().apply {
                    // Id 0 lets the database assign the key.
                    id = 0
                    this.deviceId = deviceId
                    date = position
                    this.type = type
                    this.spotType = spotType
                    spotName = name
                }
            }.let { IterableUtilsKt.toList(it) }
        } else {
            null
        }
    }.mapNotNull { it ?: null }

    // Skips the insert when every entry was dropped.
    val spotLocationsToInsert = CollectionUtils.flatten(spotLocations).takeIf { it.isNotEmpty() }
    spotLocationsToInsert?.let { entities ->
        val spotDao = DatabaseProvider.database().spotDao()
        spotDao.insert(entities)
    }

    val movementEntities = locations.map { locationData ->
        val date = CoroutineLauncher.parseDate(locationData.positioningDate)
        val coordinate = date?.let {
            Location(
                deviceId,
                it,
                LatLng2(locationData.lat, locationData.lng),
                locationData.accuracy.toInt(),
                locationData.wifi.let {
                    val values = LocationSource::class.java.enumConstants
                    values[if (it < values.size) it else 0]
                },
                locationData.battery,
                locationData.address,
                locationData.step,
                1
            )
        }
        coordinate
    }.mapNotNull { it ?: null }

    // Returning null here also skips the GPS flag and the detail refresh.
    val insertedLocations = movementEntities.takeIf { it.isNotEmpty() }?.let {
        val telleNexDao = DatabaseProvider.database().telleNexDao()
        telleNexDao.insert(it)
        movementEntities
    } ?: return null

    // Only the first stored location's battery value is checked.
    if (IterableUtilsKt.first(movementEntities).battery >= 3) {
        val deviceDao = DatabaseProvider.database().actionRangeDao()
        deviceDao.markDeviceHasGps(deviceId)
    }

    // The detail screen is refreshed only when a new location matches now, and only on the main
    // dispatcher.
    if (source is CydeLioView && now != null) {
        val filtered = insertedLocations.firstOrNull {
            e_2.Q(now, it.date)
        }
        if (filtered != null) {
            val telleNexDao = DatabaseProvider.database().telleNexDao()
            // Reloads the whole range bounded by now rather than only the inserted rows.
            val locationsInRange = telleNexDao.findLocationsBetween(
                deviceId,
                e_2.z(now),
                e_2.y(now)
            )
            val dispatcher = Dispatchers.Main
            CoroutineLauncher.withContext(dispatcher, UpdateDetailListJob(source, locationsInRange, null))
        }
    }

    return movementEntities
}
