/*
 * Fetches the follower code through a call with no parameters and suspends until its nullable
 * response.
 */
package app.sync

import app.network.ApiClient
import jp.co.oblato.miteneGPS.api.param.FollowerCode
import app.util.CoroutineUtils

/**
 * フォロワーコード取得する。
 */
suspend fun fetchFollowerCode(): FollowerCode.Response? {
    val call = ApiClient.api.getFollowerCode()
    return CoroutineUtils.await(call)
}
