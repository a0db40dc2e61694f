/*
 * Reads the spots stored for a device from the database on the caller's dispatcher, then gives the
 * list to SpotListContinuation on the main thread.
 */
package app.cylelix

import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LorbeVanPresenter.fetchSpotsCoroutine(deviceId: Long) {
    // DBからの取得
    val spots = MiteneGpsApp.database.geofenceHistoryDao().getSpotsByDevice(deviceId)

    // 画面表示を更新（UIスレッドで実行）
    withContext(Dispatchers.Main) { SpotListContinuation(this@fetchSpotsCoroutine, spots, null).invokeSuspend(Unit) }
}
