/*
 * Supplies the notice button history list to ShareData's LiveData and reports one of three loads
 * as done. run uses the list it was given, or after a short delay reads all rows from
 * notice_button_histories, newest first. It then posts the list, sets listLoaded, and dispatches
 * onLoaded through the owner's scope only when deviceLoaded and settingsLoaded are already true;
 * the three flags are shared with whoever created this object.
 */
package fenvalio

import an.CoroutineLauncher
import kotlin.jvm.internal.Ref
import ch.ShareData
import ce.NoticeButtonHistory
import com.bumptech.glide.CursorUtils
import jp.co.oblato.miteneGPS.db.AppDatabase
import kc.DatabaseProvider
import kc.DateConverters
import k4.PooledQuery

internal class LoadNoticeButtonHistoriesCoroutine(
    private val histories: List<NoticeButtonHistory>?,
    private val owner: FenvaLioPresenter,
    private val source: ShareData,
    private val onLoaded: () -> Unit,
    private val listLoaded: Ref.BooleanRef,
    private val deviceLoaded: Ref.BooleanRef,
    private val settingsLoaded: Ref.BooleanRef
) {
    suspend fun run() {
        val liveData = source.noticeButtonHistories
        // Without histories passed in, wait briefly and read them from the database.
        val list = histories?.takeIf { it.isNotEmpty() } ?: run {
            CoroutineLauncher.delay(500L)
            val dao = DatabaseProvider.getDatabase().noticeButtonHistoryDao()
            val query = PooledQuery.acquire(0, "SELECT * FROM notice_button_histories ORDER BY datetime DESC")
            val database = dao.database as AppDatabase
            database.assertNotSuspendingTransaction()
            val cursor = database.query(query)
            try {
                // Each lookup throws if the column is absent; the finally block still closes the
                // cursor and releases the query.
                val idIndex = CursorUtils.getColumnIndexOrThrow(cursor, "_id")
                val deviceIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "device_id")
                val datetimeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "datetime")
                val dialogDisplayedIndex = CursorUtils.getColumnIndexOrThrow(cursor, "dialog_displayed")
                val detailDisplayedIndex = CursorUtils.getColumnIndexOrThrow(cursor, "detail_displayed")
                val loaded = ArrayList<NoticeButtonHistory>(cursor.count)
                while (cursor.moveToNext()) {
                    // isNull is checked first so a NULL datetime reaches
                    // DateConverters.fromTimestamp as null rather than as a number.
                    val timestamp = if (cursor.isNull(datetimeIndex)) null else cursor.getLong(datetimeIndex)
                    // Stored integers become booleans: any nonzero value, such as 1, reads as
                    // true, and 0 reads as false.
                    loaded.add(
                        NoticeButtonHistory(
                            cursor.getInt(idIndex),
                            cursor.getLong(deviceIdIndex),
                            DateConverters.fromTimestamp(timestamp),
                            cursor.getInt(dialogDisplayedIndex) != 0,
                            cursor.getInt(detailDisplayedIndex) != 0
                        )
                    )
                }
                loaded
            } finally {
                cursor.close()
                query.release()
            }
        }
        // postValue may be called off the main thread; observers receive the value later, on the
        // main thread.
        liveData.postValue(list)
        listLoaded.element = true
        if (deviceLoaded.element && settingsLoaded.element) {
            owner.scope.dispatch(
                ActionLambda(onLoaded, null)
            )
        }
    }
}
