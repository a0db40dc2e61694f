package app.sync

import app.network.ApiClient
import jp.co.oblato.miteneGPS.api.param.AppVersion
import app.util.CoroutineUtils

/**
 * アプリバージョンを取得する。
 */
suspend fun fetchAppVersion(): AppVersion.Response? =
    CoroutineUtils.await(ApiClient.api.getAppVersion())
