package app.sync

import app.db.CancellationArgsReader
import app.db.DatabaseProvider
import app.db.query.RawQuery
import app.network.ApiClient
import app.util.CoroutineUtils
import com.bumptech.glide.e_2
import jp.co.oblato.miteneGPS.api.param.NoticeHistory

suspend fun fetchNoticeHistory(deviceId: Long): NoticeHistory.Response {
    val call2 = DatabaseProvider.database().noticeButtonHistoryDao()
    val rawQuery0 = RawQuery.acquire(
        1,
        "SELECT datetime FROM notice_button_histories WHERE device_id = ? ORDER BY datetime DESC LIMIT 1"
    )
    rawQuery0.bindLong(
        1,
        deviceId
    )
    // The query is blocking, so it must not run inside a suspending transaction.
    call2.database.assertNotSuspendingTransaction()
    val database = call2.database.query(rawQuery0)
    // Cursor and query are released even when reading throws.
    val date = try {
        if (database.moveToFirst())
            CancellationArgsReader.toDate(
                (if (database.isNull(0)) null else database.getLong(0))
            )
        else
            null
    } finally {
        database.close()
        rawQuery0.release()
    }

    val call3 = date?.let { e_2.L(it) }
    val api = ApiClient.api
    // Without a stored notice the full history is requested; otherwise only entries relative to
    // the latest stored datetime.
    val call4 = call3 == null
    val call5 =
        if (call4)
            api.getNoticeHistoryAll(
                NoticeHistory.RequestAll(device_id = deviceId)
            )
        else
            api.getNoticeHistory(
                NoticeHistory.Request(
                    device_id = deviceId,
                    datetime = call3
                )
            )
    return CoroutineUtils.await(call5)
}
