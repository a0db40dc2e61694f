/*
 * Deletes a device's selected spots on the server and then locally. deleteSpots calls
 * sendRequest(null) on the view, then runs deleteSpotsCoroutine on the IO dispatcher. The
 * coroutine sends one delete request and always runs DeleteSpotContinuation on the main thread. On
 * failure it hands the response to ResponseContinuation and stops. On success it updates each spot
 * in the database and finally runs RefreshContinuation with the shared data.
 */
package app.cylelix

import app.fragment.BaseFragment
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import app.network.ApiClient
import app.device2.ShareData
import network.ResponseChecker
import retrofit2.awaitResponse
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceSpot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The view must be a BaseFragment, or the cast throws before any request is sent.
 */
internal suspend fun LorbeVanPresenter.deleteSpots(
    deviceId: Long,
    spotIds: List<Long>,
    shareData: ShareData,
) {
    (view as BaseFragment).sendRequest(null)
    // 通信とDB更新はIOスレッドで実行
    withContext(Dispatchers.IO) {
        deleteSpotsCoroutine(deviceId, spotIds, shareData)
    }
}

internal suspend fun LorbeVanPresenter.deleteSpotsCoroutine(
    deviceId: Long,
    spotIds: List<Long>,
    shareData: ShareData,
) {
    // The request holds one Spot entry per id, in list order. An exception thrown while awaiting
    // the response, such as a network failure, becomes a null response and is treated as an error
    // below.
    val api = ApiClient.api
    // サーバAPI呼び出しで削除実行
    val response = api.deleteDeviceSpot(
        UpdateDeviceSpot.RequestDelete(
            deviceId,
            ArrayList(spotIds.map { I -> UpdateDeviceSpot.RequestDelete.Spot(I) })
        )
    ).let { runCatching { it.awaitResponse() }.getOrNull() }

    // 画面表示を更新（UIスレッドで実行）
    withContext(Dispatchers.Main) { DeleteSpotContinuation(this@deleteSpotsCoroutine, null).invokeSuspend(Unit) }

    // エラー処理
    if (response == null || !ResponseChecker.isSuccessful(response)) {
        withContext(Dispatchers.Main) {
            ResponseContinuation(this@deleteSpotsCoroutine, response, null).invokeSuspend(Unit)
        }
        // Returning here leaves the local database untouched whenever the server deletion failed.
        return
    }
    val repository = MiteneGpsApp.database.geofenceHistoryDao()
    // There is one updateTelleNex call per spot id. With an empty list the request is still sent,
    // no updates run, and the refresh still happens.
    spotIds.forEach { repository.updateTelleNex(deviceId, it) }

    // 削除完了を共有データ側へ通知
    withContext(Dispatchers.Main) {
        RefreshContinuation(shareData, this@deleteSpotsCoroutine, null).invokeSuspend(Unit)
    }
}
