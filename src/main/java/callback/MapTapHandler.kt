/*
 * Routes a map tap to the screen picked by kind. For the range editor, it wraps the target
 * fragment in an EditTelleNexListener and passes it the tapped position.
 */
package callback

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import jp.co.oblato.miteneGPS.function.set.s36.EditTelleNexFragment
import rangeedit.EditTelleNexListener

/**
 * A map-tap listener group; [kind] picks the screen: 15 is the range editor (SET-S36), whose tap adds a point.
 */
class MapTapHandler(private val kind: Int, private val map: GoogleMap, private val target: Any) : GoogleMap.OnMapClickListener {
    override fun onMapClick(latLng: LatLng) {
        when (kind) {
            // Any kind other than 15 ignores the tap. With kind 15, target must be an
            // EditTelleNexFragment or the cast throws.
            15 -> EditTelleNexListener(target as EditTelleNexFragment).b(latLng)
        }
    }
}
