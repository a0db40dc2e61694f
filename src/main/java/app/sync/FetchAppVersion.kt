package app.sync

import app.network.ApiClient
import jp.co.oblato.miteneGPS.api.param.AppVersion
import q6.m

/**
 * アプリバージョンを取得する。
 */
suspend fun fetchAppVersion(): AppVersion.Response? =
    ApiClient.api.appVersion().m()
