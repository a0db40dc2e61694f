/*
 * Consumes every marker tap on a map without reacting to it.
 */
package listeners

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import jp.co.oblato.miteneGPS.function.top.s08.ReportLocationFragment

/**
 * Map marker taps, a kind per screen. Kind 17, the report place screen (TOP-S08): the markers only
 * show where the reported position was and where the map is; a tap is taken (no info window, no
 * camera move), so the place is picked by moving the map.
 */
class MarkerClickListener(val kind: Int, val fragment: ReportLocationFragment, val map: GoogleMap) : GoogleMap.OnMarkerClickListener {
    /**
     * Returning true marks the tap as handled by this listener; returning false would let the map
     * apply its default behaviour.
     */
    override fun onMarkerClick(marker: Marker): Boolean = true
}
