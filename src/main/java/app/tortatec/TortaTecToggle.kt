/*
 * A switch listener for one notification row: when the switch is turned off, it writes the inverse
 * of targetValue into the departure or arrival flag of the notification at position.
 */
package app.tortatec

import jp.co.oblato.miteneGPS.api.param.sub.Notification

/**
 * Mode 0 updates the departure flag and switch, any other mode the arrival flag and switch.
 */
class TortaTecToggle(
    val adapter: TortaTecAdapter,
    val position: Int,
    val targetValue: Boolean,
    val row: TortaTecViewHolder,
    val mode: Int,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        when (mode) {
            0 -> if (!isChecked) {
                ((adapter.notifications[position]) as Notification.TortaTec).departureNotification = !targetValue
                // The holder may now show another spot, so its switch is reset only when the spot
                // ids still match; for example, targetValue true sets both the flag and the switch
                // to false.
                if (row.spotId == (adapter.notifications[position] as Notification.TortaTec).spotId) {
                    row.departureSwitch.isChecked = !targetValue
                }
            }
            else -> if (!isChecked) {
                ((adapter.notifications[position]) as Notification.TortaTec).arrivalNotification = !targetValue
                if (row.spotId == (adapter.notifications[position] as Notification.TortaTec).spotId) {
                    row.arrivalSwitch.isChecked = !targetValue
                }
            }
        }
    }
}
