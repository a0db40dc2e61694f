/*
 * Listens to the detail map's taps and camera moves for CydeLioFragment, reading and writing its
 * detailState. Every kind of tap reopens the current-position marker's info window. A tap on the
 * info window also asks the presenter for the positioning history of the selected location's date.
 * A camera move begun by a gesture shows the adjust button and records that in detailState.
 */
package cydelio

import android.view.View
import android.widget.ImageButton
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.top.s02.CydeLioFragment

/**
 * The detail map's (TOP-S02) listeners: a tap on the map or on a marker keeps the current position's
 * info window open and the camera where it is; a tap on that info window opens the positioning
 * records behind the selected position; a camera move the user starts shows the button that
 * brings the camera back to the selected position.
 */
class ConfirmDialog(val fragment: CydeLioFragment) :
    GoogleMap.OnMapClickListener,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnInfoWindowClickListener,
    GoogleMap.OnCameraMoveStartedListener {

    override fun onMapClick(latLng: LatLng) {
        // currentPositionMarker is a pair whose first item is the marker; when it is not set,
        // nothing happens.
        fragment.detailState.currentPositionMarker?.first?.showInfoWindow()
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        fragment.detailState.currentPositionMarker?.first?.showInfoWindow()
        // Returning true consumes the tap, so the map neither moves to the tapped marker nor opens
        // that marker's own info window.
        return true
    }

    override fun onInfoWindowClick(marker: Marker) {
        fragment.detailState.currentPositionMarker?.first?.showInfoWindow()
        // Without a device, or without a selected location, nothing is loaded.
        val device = fragment.detailState.device ?: return
        fragment.detailState.selectedLocation?.let { fragment.presenter.loadPositioningHistory(device, it.date) }
    }

    override fun onCameraMoveStarted(reason: Int) {
        // Only user gestures count; camera moves started by the app's own animations or API calls
        // leave the button as it is.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            fragment.view?.findViewById<ImageButton>(R.id.btn_adjust_position)?.visibility = View.VISIBLE
            // Recorded even when the view is null and the lookup above did nothing, so the
            // visibility is not lost.
            fragment.detailState.adjustButtonVisibility = View.VISIBLE
        }
    }
}
