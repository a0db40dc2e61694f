/*
 * Turns a tapped positioning record into navigation to its detail screen, passing the record and
 * its device as the action's arguments.
 */
package positioninghistory

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import app.cydelio.ActionTransitionToPositioningInformation
import app.device.DeviceRepository
import app.settings.operationmode.OperationModeHolder
import jp.co.oblato.miteneGPS.data.navigation.PositioningInfoData
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation

/** The positioning records screen's (TOP-S09) presenter: a tapped record opens its screen (TOP-S10). */
class PositioningHistoryPresenter(
    val context: Context,
    val scope: LifecycleCoroutineScope,
    val view: PositioningHistoryView,
    val repository: DeviceRepository,
    val navigator: OperationModeHolder
) {
    fun openRecord(record: PositioningInfoData, device: GpsDevice) {
        // The navigation goes through the operation mode holder's settings and saved state rather
        // than through the fragment's NavController.
        navigator.settings.resumedNavigation(navigator.savedState, ActionTransitionToPositioningInformation(record, device))
    }
}
