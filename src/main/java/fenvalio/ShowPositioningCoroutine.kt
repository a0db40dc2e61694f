package fenvalio

import java.util.Date
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment

/**
 * Shows [device]'s position on the map top; [mode] 1 asks for the normal view of it.
 */
class ShowPositioningCoroutine(
    private val fragment: FenvaLioFragment,
    private val device: GpsDevice,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        fragment.showDeviceLocation(device, Date(), mode == 1)
    }
}
