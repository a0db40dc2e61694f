package app.sync

import app.network.ApiClient
import jp.co.oblato.miteneGPS.api.param.ImportantInformation
import q6.m

/**
 * 重要なお知らせを取得する。
 */
suspend fun fetchImportantInformation(): ImportantInformation.Response? {
    // This request takes no parameters.
    val call = ApiClient.api.importantInformation()
    return call.m()
}
