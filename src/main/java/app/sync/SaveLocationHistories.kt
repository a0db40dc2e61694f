/*
 * Stores a batch of server location records locally: geofence events go to the spot table and
 * positions to the location-history table. Records whose positioning date e_2.parseDate cannot
 * turn into a Date are dropped from both. The code may then mark the device in the action-range
 * table and, for a CydeLioView caller, refresh its list on the main thread. It returns the saved
 * locations, or null when none had a usable date.
 */
package app.sync

import app.fragment.BaseView
import app.cydelio.CydeLioView
import app.geofence.Geofence
import app.geofence.LatLng2
import app.geofence.LocationSource
import app.geofence.SpotEventType
import app.geofence.SpotType
import com.bumptech.glide.e_2
import java.util.Date
import jp.co.oblato.miteneGPS.api.param.DeviceLocationHistory
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.db.entity.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveLocationHistories(
    locations: List<DeviceLocationHistory.Response.Location>,
    deviceId: Long,
    source: BaseView?,
    now: Date?,
): List<Location>? {
    val spotLocations = locations.map { locationData ->
        val position: Date? = e_2.parseDate(locationData.positioningDate)
        val geofences: List<DeviceLocationHistory.Response.Location.Geofence>? = locationData.geofenceList
        // A record yields spots only if its date parses and it has a geofence list; other records
        // map to null and are dropped by mapNotNull.
        if (position != null && geofences != null) {
            geofences.map { geofence ->
                val type = geofence.type.let {
                    val values = SpotEventType::class.java.enumConstants
                    // An index past the end falls back to the first constant; for example, 7 with
                    // three constants gives index 0. The same rule applies to spotType and the
                    // location source.
                    values[if (it < values.size) it else 0]
                }
                val spotType = geofence.spotType?.let {
                    val values = SpotType::class.java.enumConstants
                    values[if (it < values.size) it else 0]
                }

                val name = geofence.spotName
                Geofence().apply {
                    id = 0
                    this.deviceId = deviceId
                    date = position
                    this.type = type
                    this.spotType = spotType
                    spotName = name
                }
            }.toList()
        } else {
            null
        }
    }.mapNotNull { it ?: null }

    // The insert is skipped when no geofence entries were collected.
    val spotLocationsToInsert = spotLocations.flatten().takeIf { it.isNotEmpty() }
    spotLocationsToInsert?.let { entities ->
        val spotDao = MiteneGpsApp.database.spotDao()
        spotDao.insert(entities)
    }

    val movementEntities = locations.map { locationData ->
        val date = e_2.parseDate(locationData.positioningDate)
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

    // Returns null right away when no record had a parsable date, before any flagging or UI work.
    val insertedLocations = movementEntities.takeIf { it.isNotEmpty() }?.let {
        val telleNexDao = MiteneGpsApp.database.locationHistoryDao()
        telleNexDao.insert(it)
        movementEntities
    } ?: return null

    // Only the first entity's battery value decides this; at 3 or more, the device is marked
    // through markDeviceHasGps.
    if (movementEntities.first().battery >= 3) {
        val deviceDao = MiteneGpsApp.database.actionRangeDao()
        deviceDao.markDeviceHasGps(deviceId)
    }

    if (source is CydeLioView && now != null) {
        // The list refreshes only when some inserted location passes e_2.Q against now.
        val filtered = insertedLocations.firstOrNull {
            e_2.Q(now, it.date)
        }
        if (filtered != null) {
            val telleNexDao = MiteneGpsApp.database.locationHistoryDao()
            // Reloads all stored locations between the bounds e_2.z and e_2.y derive from now, not
            // just this batch.
            val locationsInRange = telleNexDao.findLocationsBetween(
                deviceId,
                e_2.z(now),
                e_2.y(now)
            )
            // Runs UpdateDetailListJob on the main dispatcher with the reloaded list and suspends
            // until it completes.
            val dispatcher = Dispatchers.Main
            @Suppress("UNCHECKED_CAST")
            withContext(dispatcher, UpdateDetailListJob(source, locationsInRange, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    return movementEntities
}
