/*
 * Handles a toolbar tap on the report place screen; only the complete button uploads the spot
 * together with the map camera's centre.
 */
package app.reportlocation

import android.view.MenuItem
import app.geofence.LatLng2
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.top.s08.ReportLocationFragment

/**
 * The report place screen's (TOP-S08) complete button: the place at the map's centre is sent as the
 * real place of the reported position (the presenter's upload).
 */
class ReportLocationMenuAction(val item: MenuItem, val fragment: ReportLocationFragment) : () -> Unit {
    override fun invoke() {
        if (item.itemId != R.id.item_complete_button) return
        // Any missing piece (no map yet, no camera target, no spot in the view model) ends the tap
        // silently, and nothing is sent.
        val target = fragment.mapController?.cameraPosition?.target ?: return
        val location = fragment.reportViewModel.spot ?: return
        fragment.locationHelper.value.upload(location, LatLng2(target.latitude, target.longitude))
    }
}
