/*
 * Builds the device-detail call for one device ID and returns its m() result.
 */
package app.sync

import app.network.ApiClient
import q6.m
import si.p0_2

/**
 * デバイス詳細情報を取得する。
 */
suspend fun fetchDeviceDetail(deviceId: String): p0_2? {
    val call = ApiClient.api.deviceDetail(
        deviceId
    )
    return call.m()
}
