/*
 * Logs the added devices, then passes the list unchanged to the shared config's updateDevices.
 */
package app.device2

import jp.co.oblato.miteneGPS.db.entity.GpsDevice

// デバイス追加コルーチン.

/**
 * 新しいデバイスを追加するコルーチン
 */
suspend fun onAddDeviceCoroutine(
    addedDevices: List<GpsDevice>,
    shareData: ShareData
) {
    debugLog("Amplify onAddDevice device: $addedDevices")
    shareData.config.updateDevices(addedDevices)
}
