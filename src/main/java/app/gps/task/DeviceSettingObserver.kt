/*
 * Applies a result handed back to the individual GPS setting screen, with kind deciding how data
 * is read: 0 a whole GpsDevice, 1 an operation mode, 2 a Boolean for weak Wi-Fi exclusion, and any
 * other value a nullable Int for the notice button. Each branch first removes its own key from
 * savedState, then refreshes the matching label where there is one. It then writes the device
 * under "device" into the setting view model's saved state, so the edit stays with that handle.
 */
package app.gps.task

import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import java.io.File
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.set.s06.GpsIndividualSettingFragment

class DeviceSettingObserver(
    private val savedState: SavedStateHandle,
    private val fragment: GpsIndividualSettingFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val device = data as GpsDevice
                savedState.remove<Any>("device")
                (fragment.findCachedViewById(R.id.label_device_name) as TextView?)?.text =
                    device.name
                (fragment.findCachedViewById(R.id.img_profile) as ImageView)
                    .setImageURI(
                        Uri.parse(
                            File(
                                fragment.requireContext().getExternalFilesDir("profile"),
                                "${device.deviceId}.png"
                            ).absolutePath
                        )
                    )
                fragment.showIconColor(device.iconColor)
                val viewModel = fragment.settingViewModel
                // This branch replaces the view model's device outright, while the other branches
                // edit the one already loaded.
                viewModel.device = device
                viewModel.savedStateHandle.set("device", device)
            }
            1 -> {
                val mode = data as GpsDevice.OperationMode
                savedState.remove<Any>("operation_mode")
                (fragment.findCachedViewById(R.id.label_operation_mode) as TextView?)?.text =
                    mode.shortNameRes?.let { fragment.getString(it) }
                val viewModel = fragment.settingViewModel
                val device = viewModel.device
                // With no device loaded, the safe call skips the change, yet null is still written
                // under "device" on the next line.
                device?.mode = mode
                viewModel.savedStateHandle.set("device", device)
            }
            2 -> {
                // The accuracy screen hands back whether weak Wi-Fi positions are left out.
                val mode = if (data as Boolean) GpsDevice.WeakWifiExclusion.Exclude else GpsDevice.WeakWifiExclusion.NotExclude
                savedState.remove<Any>("weak_wifi_exclusion")
                val viewModel = fragment.settingViewModel
                val device = viewModel.device
                device?.weakWifiExclusion = mode
                viewModel.savedStateHandle.set("device", device)
            }
            else -> {
                // The label depends only on whether the value is 1: 1 picks SET_S06_18_3_1, while
                // 0, 2 or null pick SET_S06_18_3_2.
                val notificationFunction = data as Int?
                savedState.remove<Any>("notification_function")
                (fragment.findCachedViewById(R.id.label_notification_function) as TextView?)
                    ?.text =
                    fragment.resources.getString(
                        if (notificationFunction != 1) R.string.SET_S06_18_3_2
                        else R.string.SET_S06_18_3_1
                    )
                val viewModel = fragment.settingViewModel
                // From here on the value is required to be non-null.
                val value: Int = notificationFunction!!
                val device = viewModel.device
                device?.noticeButtonSetting = value
                viewModel.savedStateHandle.set("device", device)
            }
        }
    }
}
