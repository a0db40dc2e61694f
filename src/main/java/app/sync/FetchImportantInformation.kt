/*
 * Fetches important notices through a call with no parameters, suspending until
 * CoroutineUtils.await yields the nullable response.
 */
package app.sync

import app.network.ApiClient
import jp.co.oblato.miteneGPS.api.param.ImportantInformation
import app.util.CoroutineUtils

/**
 * 重要なお知らせを取得する。
 */
suspend fun fetchImportantInformation(): ImportantInformation.Response? {
    val call = ApiClient.api.getImportantInformation()
    return CoroutineUtils.await(call)
}
