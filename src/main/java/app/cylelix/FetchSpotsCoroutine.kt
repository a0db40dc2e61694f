package app.cylelix

import app.db.DatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads this device's spots from the local database only, without calling the server, then shows
 * them on the main thread.
 */
internal suspend fun MessageActions.fetchSpotsCoroutine(deviceId: Long) {
    // DBからの取得
    val db = DatabaseProvider.provide()
    val spots = db.spotRepository().getSpotsByDevice(deviceId)

    // 画面表示を更新（UIスレッドで実行）
    withContext(Dispatchers.Main) { updateSpotList(spots) }
}
