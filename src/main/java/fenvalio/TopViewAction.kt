/*
 * Click action for the map top's own views, where only kind 0 does anything. It hides the adjust
 * button, records GONE in the fragment's state so the hidden state is kept, and redraws the
 * markers from the current devices-with-locations map.
 */
package fenvalio

import android.view.View
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment

/**
 * Actions on the map top's own views; [kind] tells which: 0 is the adjust button ([view]), which
 * goes away and brings the camera back onto the devices.
 */
class TopViewAction(private val kind: Int, private val fragment: FenvaLioFragment, private val view: View) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                view.visibility = View.GONE
                fragment.getState().adjustButtonVisibility = View.GONE
                fragment.updateMapMarkers(fragment.getShareData().devicesWithLocations.value)
            }
        }
    }
}
