/*
 * Passes a tapped positioning record, together with the view model's device, to the fragment's
 * helper to open.
 */
package positioninghistory

import jp.co.oblato.miteneGPS.data.navigation.PositioningInfoData
import jp.co.oblato.miteneGPS.function.top.s09.PositioningHistoryFragment

/** A tapped row of the positioning records (TOP-S09): its record opens with the records' device (TOP-S10). */
class PositioningItemClickHandler(val fragment: PositioningHistoryFragment) {
    fun onItemClick(record: PositioningInfoData) {
        // With no device in the view model, the tap does nothing.
        fragment.historyViewModel.source?.let { device -> fragment.helper.openRecord(record, device) }
    }
}
