/*
 * Maps a selection index to a mode on the fragment. 0 gives HighFreq and 1 gives PowerSaving. Any
 * other value, including a negative one, gives PowerOff, and the true flag is passed on unchanged.
 */
package app.settings.operationmode

import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.set.s13.OperationModeSettingFragment

class ModeSwitchAction(
    private val fragment: OperationModeSettingFragment,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> fragment.setOperationMode(GpsDevice.OperationMode.HighFreq, true)
            1 -> fragment.setOperationMode(GpsDevice.OperationMode.PowerSaving, true)
            else -> fragment.setOperationMode(GpsDevice.OperationMode.PowerOff, true)
        }
    }
}
