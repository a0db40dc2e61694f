package app.cylelix

import app.db.DatabaseProvider
import app.network.ApiClient
import app.network.ResponseChecker
import app.network.awaitOrNull
import app.share.ShareData
import app.util.showLoading
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceSpot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MessageActions.deleteSpots(
    deviceId: Long,
    spotIds: List<Long>,
    shareData: ShareData,
) {
    showLoading(view)
    // 通信とDB更新はIOスレッドで実行
    withContext(Dispatchers.IO) {
        deleteSpotsCoroutine(deviceId, spotIds, shareData)
    }
}

internal suspend fun MessageActions.deleteSpotsCoroutine(
    deviceId: Long,
    spotIds: List<Long>,
    shareData: ShareData,
) {
    val api = ApiClient.api
    // サーバAPI呼び出しで削除実行
    val response = api.deleteDeviceSpot(
        UpdateDeviceSpot.RequestDelete(
            deviceId,
            spotIds.map { I -> UpdateDeviceSpot.RequestDelete.Spot(I) }
        )
    ).awaitOrNull()

    // 画面表示を更新（UIスレッドで実行）
    withContext(Dispatchers.Main) { updateSpotsAfterDelete() }

    // エラー処理
    if (response == null || !ResponseChecker.isSuccessful(response)) {
        withContext(Dispatchers.Main) {
            handleDeleteError(response)
        }
        return
    }
    // Local rows are deleted only after the server confirms, so the database does not drop spots
    // the server still holds.
    val repository = DatabaseProvider.provide().spotRepository()
    repository.deleteSpots(deviceId, spotIds)

    // 削除完了を共有データ側へ通知
    withContext(Dispatchers.Main) {
        notifySpotsDeleted(shareData)
    }
}
