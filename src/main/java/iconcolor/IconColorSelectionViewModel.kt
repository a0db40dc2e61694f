/*
 * Plain mutable fields kept in a ViewModel, so the picked colour, the preview image and the map
 * objects drawn for it outlive view recreation.
 */
package iconcolor

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import app.geofence.DeviceLocation
import app.geofence.LatLng2
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

/**
 * The icon colour screen's state: the device, the colour picked, the marker image previewed on the
 * map around [center] (the device's last position, else a default place) and what is drawn there.
 */
class IconColorSelectionViewModel : ViewModel() {
    var device: GpsDevice? = null
    /**
     * The colour starts as Green until the screen sets another.
     */
    var iconColor: DeviceLocation = DeviceLocation.Green
    var bitmap: Bitmap? = null
    var center: LatLng2 = LatLng2(35.681236, 139.767125)
    /**
     * Held so the drawn marker and circle can be reached after drawing; null while nothing is
     * drawn.
     */
    var markerOverlay: Pair<Marker, Circle>? = null
    /**
     * The route's markers and lines, kept the same way; null until a route is drawn.
     */
    var routeOverlay: Pair<ArrayList<Marker>, ArrayList<Polyline>>? = null
}
