/*
 * Reads the device's latest location, its datetime and the device record from the app database,
 * then shows them on the main thread.
 */
package app.fragment

import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BaseFragment.`loadDeviceLocationCoroutine`(deviceId: Long) {
    val app = MiteneGpsApp.instance
    val db = app.db
    // The queries run on the caller's dispatcher; navigateToCydeLioCoroutine calls this inside
    // Dispatchers.IO.
    val location = db.getLocationHistoryDao().findLatestLocation(deviceId)
    val locationDatetime = db.getLocationHistoryDao().findLatestDatetime(deviceId)
    val device = db.deviceDao.getDeviceById(deviceId)
    // A missing device ends the call silently, so showDeviceLocation is never reached.
    if (device == null) return

    // 取得結果の反映はメインスレッドで行う
    withContext(Dispatchers.Main) {
        showDeviceLocation(device, locationDatetime, location)
    }
}
