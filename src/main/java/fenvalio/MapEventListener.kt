/*
 * Marker taps are resolved to a device through the shared devices-with-locations map.
 */
package fenvalio

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment

/**
 * Map listener of the map top: a tap on a device's marker (tagged with the device id) shows that
 * device's position, and where the camera comes to rest is kept for the next time the map opens.
 */
class MapEventListener(
    private val fragment: FenvaLioFragment,
    private val googleMap: GoogleMap
) : GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener {

    override fun onMarkerClick(marker: Marker): Boolean {
        // The tag must be a boxed Long equal to deviceId. A tag of another type, or a device no
        // longer in the map, matches nothing.
        val device = fragment.getShareData().devicesWithLocations.value?.keys?.find { it.deviceId == marker.tag }
        if (device != null) {
            fragment.showDeviceLocation(device)
        }
        // Returning true consumes every marker tap, unmatched ones included, so the map's default
        // info window and camera move never happen.
        return true
    }

    override fun onCameraIdle() {
        fragment.getState().cameraPosition = googleMap.cameraPosition
    }
}
