/*
 * Awaits the user-info request, then passes the response and device id to onUserInfoResponse in a
 * main-thread launch that this function returns without waiting for.
 */
package app.fragment

import androidx.lifecycle.lifecycleScope
import app.network.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.awaitResponse

internal suspend fun BaseFragment.`fetchUserInfoCoroutine`(deviceId: Long) {
    val response = ApiClient.api.getUserInfo().awaitResponse()

    // レスポンスの処理はメインスレッドで行う
    lifecycleScope.launch(Dispatchers.Main) {
        onUserInfoResponse(response, deviceId)
    }
}
