/*
 * Fetches the user's info with a call that takes no parameters and suspends until its nullable
 * response.
 */
package app.sync

import app.network.ApiClient
import jp.co.oblato.miteneGPS.api.param.UserInfo
import app.util.CoroutineUtils

/**
 * ユーザー情報を取得する。
 */
suspend fun fetchUserInfo(
    userInfo: AddressLookup
): UserInfo.Response? {
    val call = ApiClient.api.getUserInfo()
    return CoroutineUtils.await(call)
}
