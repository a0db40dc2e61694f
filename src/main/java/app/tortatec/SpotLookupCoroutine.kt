/*
 * Reads the spot referenced by one notification row straight from the Room database with a
 * hand-built query, maps every matching row to a Spot, and passes the first one to
 * spotIconCoroutine on the main thread. The query runs on the caller's dispatcher. If no row
 * matches, the view holder is left unchanged.
 */
package app.tortatec

import storage.CancellationArgsReader
import app.geofence.LatLng2
import jp.co.oblato.miteneGPS.api.param.sub.Notification
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.db.AppDatabase
import jp.co.oblato.miteneGPS.db.entity.Spot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the spot of the notification at [position] and, if it exists, shows it on [row] on the main thread.
 */
suspend fun lookUpSpot(
    adapter: TortaTecAdapter,
    position: Int,
    row: TortaTecViewHolder
) {
    val context = MiteneGpsApp.instance

    val spotRepository = MiteneGpsApp.database.geofenceHistoryDao()
    // The notification at position must be a TortaTec entry, and any other type throws here.
    val spotId = (adapter.notifications.get(position) as Notification.TortaTec).spotId
    val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM spots WHERE spot_id = ? ORDER BY type ASC", 1)
    query.bindLong(1, spotId)
    (spotRepository.database as AppDatabase).assertNotSuspendingTransaction()
    val cursor = (spotRepository.database as AppDatabase).query(query)
    // The finally block closes the cursor and returns the query to Room's pool even when a column
    // is missing or the mapping throws.
    val spots = try {
        // Each lookup throws IllegalArgumentException if the column is absent from the result.
        val spotIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "spot_id")
        val deviceIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "device_id")
        val recommendIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recommend")
        val typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type")
        val nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name")
        val radiusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "radius")
        val addressIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "address")
        val recommendStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recommend_status")
        val latitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "latitude")
        val longitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "longitude")
        val list = ArrayList<Spot>(cursor.count)
        while (cursor.moveToNext()) {
            val rowSpotId = cursor.getLong(spotIdIndex)
            val deviceId = cursor.getLong(deviceIdIndex)
            // Stored as an integer, and any non-zero value reads as true.
            val recommend = cursor.getInt(recommendIndex) != 0
            val typeValue = if (cursor.isNull(typeIndex)) null else cursor.getInt(typeIndex)
            val spotType = CancellationArgsReader.toSpotType(typeValue)
            val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
            val radius = cursor.getInt(radiusIndex)
            val address = if (cursor.isNull(addressIndex)) null else cursor.getString(addressIndex)
            val recommendStatusValue =
                if (cursor.isNull(recommendStatusIndex)) null else cursor.getInt(recommendStatusIndex)
            val recommendStatus = CancellationArgsReader.toRecommendStatus(recommendStatusValue)
            // Location is null only when both coordinates are null; a single null coordinate still
            // produces a LatLng2.
            val location = if (cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) {
                null
            } else {
                LatLng2(cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex))
            }
            list.add(Spot(rowSpotId, deviceId, recommend, spotType, name, location, radius, address, recommendStatus))
        }
        list
    } finally {
        cursor.close()
        query.release()
    }
    // Rows are ordered by type ascending, so the spot with the lowest type wins if several rows
    // share the id.
    val spot = if (spots.isEmpty()) null else spots.get(0)
    if (spot != null) {
        withContext(Dispatchers.Main) {
            spotIconCoroutine(row, adapter, position, spot)
        }
    }
}
