/*
 * Reacts to the start of a camera move on the map screens; only kind 11, the map top, does
 * anything, and only for moves the user starts.
 */
package qe

import android.view.View
import android.widget.ImageButton
import com.google.android.gms.maps.GoogleMap
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment

/**
 * Camera listener of the map screens (app code under an obfuscated name); [kind] tells which
 * screen of [target] it serves.
 */
class b_2(private val kind: Int, private val target: Any) : GoogleMap.OnCameraMoveStartedListener {

    override fun onCameraMoveStarted(reason: Int) {
        when (kind) {
            // Map top: when the user moves the map, the button that fits the map to the devices
            // again is shown.
            11 -> if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                val fragment = target as FenvaLioFragment
                // The visibility is stored in the screen's state as well as set on the button,
                // which may be absent from the view cache.
                fragment.getState().adjustButtonVisibility = View.VISIBLE
                (fragment.findCachedView(R.id.btn_adjust_position) as ImageButton?)?.visibility = View.VISIBLE
            }
        }
    }
}
