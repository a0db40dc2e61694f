/*
 * Carries out the carrier billing page's two outcomes for its fragment. A completed payment writes
 * the device row on the IO dispatcher inside the fragment's lifecycle scope and refreshes the
 * shared device data there. It then leaves for the map top. A failed line check pops the page and
 * opens the system's wireless settings. Both moves go through ActionDispatcher with the fragment's
 * lifecycle and nav controller.
 */
package carrier

import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.fragment.findNavController
import app.device2.ShareData
import app.geofence.ContractStatus
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.set.w04.LanlaBexFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation
import navutil.ActionDispatcher

/** What the carrier billing page (SET-W04) does with its page's result. */
class CarrierHolder(
    private val scope: LifecycleCoroutineScope,
    private val fragment: LanlaBexFragment
) {

    /**
     * The carrier made the contract: the device's row takes its [contractStatus], [payType] and
     * (when one was chosen) [pricePlan] with the notice button setting the plan allows, as card
     * payment does (DeviceRepository.applyCreditCardPayment); the screens get the devices anew and
     * the user is back on the map top.
     */
    fun registerPaymentCompleted(
        device: GpsDevice,
        payType: GpsDevice.PayType,
        contractStatus: ContractStatus,
        shareData: ShareData,
        pricePlan: Int
    ) {
        // Runs in the fragment's lifecycle scope, so the write and the navigation stop if that
        // lifecycle ends first. The navigation after withContext runs back on the scope's main
        // dispatcher.
        scope.launch {
            withContext(Dispatchers.IO) {
                val dao = MiteneGpsApp.database.deviceDao()
                // Starts from the stored row so its other fields survive the update. When the
                // device has no row, the passed device object itself is changed and handed to
                // updateDevice.
                val entity = dao.getDeviceById(device.deviceId) ?: device
                entity.contractStatus = contractStatus
                entity.payType = payType
                // A pricePlan of 0 or less means no plan was chosen, so the stored plan and notice
                // button setting stay as they are. A positive plan sets the notice button setting
                // to 1 on a special plan and 0 on any other.
                if (pricePlan > 0) {
                    entity.pricePlan = pricePlan
                    entity.noticeButtonSetting = if (entity.isSpecialPlan) 1 else 0
                }
                dao.updateDevice(entity)
                // Refreshes after the write and still on IO, so screens reading shareData get the
                // new contract state.
                shareData.refresh()
            }
            val nav = fragment.findNavController()
            // When popping back to the map top reports false, the code navigates to the map top
            // instead, so the user ends up there either way.
            if (!ActionDispatcher.popBackStackTo(R.id.nav_gps_top, fragment.lifecycle, nav)) {
                nav.resumedNavigation(fragment.lifecycle, R.id.nav_gps_top, null, null)
            }
        }
    }

    /**
     * The carrier could not tell the phone's line (its page answers result 2, e.g. when the page was
     * opened over Wi-Fi): the page closes and the system's network settings open to check the
     * connection.
     */
    fun moveNetworkCheckScreen() {
        // Pops the billing page through ActionDispatcher before leaving for the settings, using
        // the fragment object held here to start the activity.
        ActionDispatcher.popBackStack(fragment.lifecycle, fragment.findNavController())
        fragment.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
    }
}
