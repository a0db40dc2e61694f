/*
 * Turns a notice-history response into NoticeButtonHistory rows for one monitored device and saves
 * them; when the caller is a CydeLioView and a sync date is given, it then queries that device's
 * stored rows by z() and y() of the sync date and refreshes the on-screen list on the main thread.
 */
package app.sync

import an.o0
import app.db.entity.NoticeButtonHistory
import app.fragment.BaseView
import app.cydelio.CydeLioView
import com.bumptech.glide.y
import com.bumptech.glide.z
import fh.u0
import java.util.Date
import jp.co.oblato.miteneGPS.api.param.NoticeHistory
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * お知らせボタン履歴を保存する。
 */
suspend fun saveNoticeHistory(
    noticeButtonMonitorDeviceId: Long,
    response: NoticeHistory.Response,
    callback: BaseView,
    syncDate: Date?
) {
    // 日時を変換できない履歴が一件でもあれば保存しない
    val noticeButtonHistories =
        run {
            // A null historyList, or any entry whose noticeDate.o0() gives null, leaves the whole
            // result null, so nothing is saved.
            response.historyList?.map {
                NoticeButtonHistory(
                    0,
                    noticeButtonMonitorDeviceId = noticeButtonMonitorDeviceId,
                    historyDate = it.noticeDate.o0() ?: return@run null,
                    false,
                    false
                )
            }?.u0()
        }

    if (noticeButtonHistories != null) {
        MiteneGpsApp.database.noticeButtonHistoryDao().save(
            noticeButtonHistories
        )
    }

    if (callback is CydeLioView && syncDate != null) {
        // This query runs on the caller's dispatcher; only the refresh below switches to
        // Dispatchers.Main.
        val newHistoryList = MiteneGpsApp.database.noticeButtonHistoryDao().findNoticeButtonHistories(
            noticeButtonMonitorDeviceId,
            syncDate.z(),
            syncDate.y()
        )

        // 通信終了後に画面上の一覧を更新する
        withContext(Dispatchers.Main) {
            refreshDetailListJob(callback, newHistoryList)
        }
    }
}
