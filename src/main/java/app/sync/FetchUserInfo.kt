package app.sync

import app.network.ApiClient
import jp.co.oblato.miteneGPS.api.param.UserInfo
import q6.m

/**
 * ユーザー情報を取得する。
 */
suspend fun fetchUserInfo(
    userInfo: AddressLookup
): UserInfo.Response? {
    // The request sends no part of the given argument.
    val call = ApiClient.api.userInfo()
    return call.m()
}
