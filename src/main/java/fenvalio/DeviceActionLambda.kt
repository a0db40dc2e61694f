/*
 * Function object that carries a device and a date. When invoked with no arguments, it has the map
 * top show that device's location for that day.
 */
package fenvalio

import java.util.Date
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment

/**
 * The action [ConfirmDeleteListener] runs for a notice-button press of [device] on [date]: the map
 * top opens that device on that day (as the detail's notice dialog, TOP_D20, does).
 */
class DeviceActionLambda(
    private val fragment: FenvaLioFragment,
    private val device: GpsDevice,
    private val date: Date
) : () -> Unit {
    override fun invoke() = fragment.showDeviceLocation(device, date)
}
