/*
 * Requests a device's location history from the server, starting from the newest datetime already
 * stored locally for that device. The local lookup is a blocking Room query that finishes before
 * the suspending network call starts.
 */
package app.sync

import androidx.room.RoomSQLiteQuery
import app.network.ApiClient
import app.util.CoroutineUtils
import com.bumptech.glide.e_2
import java.util.Date
import jp.co.oblato.miteneGPS.api.param.DeviceLocationHistory
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import storage.CancellationArgsReader

suspend fun fetchLocationHistory(deviceId: Long): DeviceLocationHistory.Response {
    val call = ApiClient.api
    val call3 = MiteneGpsApp.database.telleNexDao()
    // Reads only the newest stored row; an empty table or a null datetime leaves date null.
    val rawQuery0 = RoomSQLiteQuery.acquire(
        "SELECT datetime FROM location_histories WHERE device_id = ? ORDER BY datetime DESC LIMIT 1",
        1
    )
    rawQuery0.bindLong(
        1,
        deviceId
    )
    // Room rejects this blocking query when it is called inside a suspending transaction.
    call3.database.assertNotSuspendingTransaction()
    val database = call3.database.query(rawQuery0)
    var date: Date?
    try {
        date = if (database.moveToFirst()) {
            CancellationArgsReader.toDate(
                (if (database.isNull(0)) null else database.getLong(0))
            )
        } else null
    } finally {
        // Runs even when reading throws, so the cursor is closed and the statement goes back to
        // Room's pool.
        database.close()
        rawQuery0.release()
    }
    // With no stored history, the request carries null in place of a converted date.
    val call4 = date?.let { e_2.L(it) }
    val call5 = DeviceLocationHistory.Request(
        deviceId,
        call4
    )
    return CoroutineUtils.await(
        call.getDeviceLocationHistory(call5)
    )
}
