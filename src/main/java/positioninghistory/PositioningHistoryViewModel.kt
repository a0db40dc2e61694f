/*
 * Holds the positioning records screen's list and device across configuration changes.
 */
package positioninghistory

import androidx.lifecycle.ViewModel
import jp.co.oblato.miteneGPS.data.navigation.PositioningInfoData
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

/** The positioning records screen's (TOP-S09) state: the records, oldest first, and their device. */
class PositioningHistoryViewModel : ViewModel() {
    var items: MutableList<PositioningInfoData> = mutableListOf()
    /**
     * This is null until the screen has its device, and taps are ignored until then.
     */
    var source: GpsDevice? = null
}
