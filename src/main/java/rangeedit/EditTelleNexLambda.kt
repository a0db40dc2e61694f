/*
 * For kind 0, encodes the fragment's edited points as a closed polyline and launches
 * SaveTelleNexCoroutine with the watch id and the shared data. Kind 1 calls the target to get a
 * view-model store owner, and any other kind returns the view-model store of a lazily resolved
 * owner.
 */
package rangeedit

import app.geofence.PolylineEncoding
import androidx.lifecycle.ViewModelStoreOwner
import jp.co.oblato.miteneGPS.function.set.s36.EditTelleNexFragment
import kotlinx.coroutines.launch

class EditTelleNexLambda(
    private val kind: Int,
    private val target: Any
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        0 -> {
            val fragment = target as EditTelleNexFragment
            val centerRadiusListView = fragment.editViewModel
            val radius = centerRadiusListView.watchId

            // With no watch id, nothing is encoded or saved, and Unit is returned.
            if (radius != null) {
                val longValue = radius.toLong()
                val presenter = fragment.presenter

                // Close the ring by repeating its first point at the end
                val floatPointsCopy = fragment.editViewModel.points.toMutableList()
                // The points list must not be empty, or first() throws NoSuchElementException.
                floatPointsCopy.add(floatPointsCopy.first())
                val list = floatPointsCopy.toList()
                val sb = StringBuffer()

                // Encode the path points as a polyline
                var lastLat = 0L
                var lastLng = 0L
                for (point in list) {
                    // Coordinates are scaled to five decimal places and rounded; for example,
                    // latitude 35.681236 becomes 3568124.
                    val lat = Math.round(point.latitude * 100000.0)
                    val lng = Math.round(point.longitude * 100000.0)
                    // Each point is written as its difference from the previous point, and the
                    // first point is measured from zero. For example, latitudes 3568124 and then
                    // 3568130 are encoded as 3568124 and 6.
                    PolylineEncoding.encode(lat - lastLat, sb)
                    PolylineEncoding.encode(lng - lastLng, sb)
                    lastLat = lat
                    lastLng = lng
                }
                val encodedPoints = sb.toString()

                val coroutine = SaveTelleNexCoroutine(
                    presenter,
                    longValue,
                    encodedPoints,
                    fragment.shareData
                )

                // Launched without an explicit dispatcher, and SaveTelleNexCoroutine switches
                // threads itself.
                presenter.scope.launch(block = coroutine)
            }

            // Kind 0 always yields Unit, whether or not a save was launched.
            Unit
        }

        1 -> (target as () -> Any).invoke() as ViewModelStoreOwner
        else -> ((target as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
    }
}
