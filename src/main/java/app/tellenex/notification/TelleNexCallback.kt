/*
 * Acts as the completion callback for one out-of-range notification switch: it either publishes
 * the edited settings to the previous screen or rolls back both the model flag and the visible
 * switch.
 */
package app.tellenex.notification

import androidx.navigation.fragment.findNavController
import com.google.android.material.switchmaterial.SwitchMaterial
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.api.param.DeviceNotification
import jp.co.oblato.miteneGPS.api.param.sub.Notification
import jp.co.oblato.miteneGPS.function.set.s35.TelleNexNotificationSettingFragment

/**
 * The outcome of saving one watch-range switch ([row] 0 = weekday, else holiday): saved settings go
 * back to the notification settings screen under "notification_setting"; a failed save puts the
 * flag and the switch back.
 */
class TelleNexCallback(
    private val fragment: TelleNexNotificationSettingFragment,
    private val notificationSetting: DeviceNotification.Response,
    private val notification: Notification,
    private val enabled: Boolean,
    private val row: Int
) : (Boolean) -> Unit {
    override fun invoke(saved: Boolean) {
        if (saved) {
            // The previous back-stack entry's SavedStateHandle carries the update to the settings
            // screen; with no previous entry, nothing is passed.
            fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set("notification_setting", notificationSetting)
        } else if (row == 0) {
            // Writing !enabled returns the flag and the switch to their state before the tap:
            // turning the weekday switch on (enabled true) and then failing leaves both false.
            notification.outOfRangeNotification = !enabled
            fragment.requireView().findViewById<SwitchMaterial>(R.id.swt_watch_range_out_workday).isChecked = !enabled
        } else {
            notification.outOfRangeNotificationHoliday = !enabled
            fragment.requireView().findViewById<SwitchMaterial>(R.id.swt_watch_range_out_holiday).isChecked = !enabled
        }
    }
}
