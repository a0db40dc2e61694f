/*
 * Fetches notice-button history for a device. It asks only for entries after the newest datetime
 * stored locally, or for the full history when nothing is stored yet. The local lookup is a
 * blocking Room query that must finish before the API call is chosen.
 */
package app.sync

import storage.CancellationArgsReader
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import androidx.room.RoomSQLiteQuery as RawQuery
import app.network.ApiClient
import app.util.CoroutineUtils
import com.bumptech.glide.e_2
import jp.co.oblato.miteneGPS.api.param.NoticeHistory

suspend fun fetchNoticeHistory(deviceId: Long): NoticeHistory.Response {
    val call2 = MiteneGpsApp.database.noticeButtonHistoryDao()
    val rawQuery0 = RawQuery.acquire(
        "SELECT datetime FROM notice_button_histories WHERE device_id = ? ORDER BY datetime DESC LIMIT 1",
        1
    )
    rawQuery0.bindLong(
        1,
        deviceId
    )
    (call2.database as jp.co.oblato.miteneGPS.db.AppDatabase).assertNotSuspendingTransaction()
    // Both casts assume the DAO's database is an AppDatabase; any other type throws
    // ClassCastException.
    val database = (call2.database as jp.co.oblato.miteneGPS.db.AppDatabase).query(rawQuery0)
    // An empty table and a null datetime column both give null.
    val date = try {
        if (database.moveToFirst())
            CancellationArgsReader.toDate(
                (if (database.isNull(0)) null else database.getLong(0))
            )
        else
            null
    } finally {
        // Closing and releasing here still happen if reading the cursor throws.
        database.close()
        rawQuery0.release()
    }

    val call3 = date?.let { e_2.L(it) }
    val api = ApiClient.api
    // A null date selects getNoticeHistoryAll, so the first sync downloads everything; otherwise
    // getNoticeHistory gets the date converted by e_2.L.
    val call4 = call3 == null
    val call5 =
        if (call4)
            api.getNoticeHistoryAll(
                NoticeHistory.RequestAll(deviceId)
            )
        else
            api.getNoticeHistory(
                NoticeHistory.Request(
                    deviceId,
                    call3
                )
            )
    return CoroutineUtils.await(call5)
}
