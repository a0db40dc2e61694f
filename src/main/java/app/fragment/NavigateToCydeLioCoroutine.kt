/*
 * Opens the GPS detail screen for a device. If that screen is already current, a CydeLioView
 * fragment only reloads the device location in place. Otherwise the latest location is read on the
 * IO dispatcher, any detail entry is popped from the back stack, and a fresh one is opened with
 * the device id, coordinates, zoom and current time.
 */
package app.fragment

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.common.defaultCoordinate
import app.cydelio.CydeLioView
import java.util.Date
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BaseFragment.`navigateToCydeLioCoroutine`(deviceId: Long) {
    // GPS詳細画面に遷移
    val navController = NavHostFragment.findNavController(this)
    // This check comes before the IO read, so an in-place reload skips the location query and
    // leaves the back stack unchanged.
    if (navController.currentDestination?.id == R.id.nav_gps_detail) {
        if (this is CydeLioView) {
            withContext(Dispatchers.IO) {
                loadDeviceLocationCoroutine(deviceId)
            }
        }
        // Return in both cases, so a non-CydeLioView fragment on this destination does nothing.
        return
    }

    // This is null when the device has no stored location.
    val location = withContext(Dispatchers.IO) {
        // 位置情報を取得
        val app = MiteneGpsApp.instance
        app.db.getLocationHistoryDao().findLatestLocation(deviceId)
    }

    // GPS詳細画面がバックスタックにある場合は取り除いてから遷移する
    navController.popBackStack(R.id.nav_gps_detail, true)
    run {
        // 位置情報がない場合はデフォルトの座標を使う
        val bundle = Bundle().apply {
            putLong("deviceId", deviceId)
            putFloat(
                "latitude", (location?.coordinate ?: defaultCoordinate()).latitude.toFloat()
            )
            putFloat(
                "longitude", (location?.coordinate ?: defaultCoordinate()).longitude.toFloat()
            )
            putFloat("zoom", 15.5f)
            // The current time in epoch milliseconds.
            putLong("date", Date().time)
        }
        navController.navigate(R.id.gps_detail_navigation, bundle, null)
    }
}
