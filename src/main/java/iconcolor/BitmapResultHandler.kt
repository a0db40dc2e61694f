/*
 * A callback object, passed wherever a (Bitmap?) -> Unit is wanted, that stores the drawn marker
 * and refreshes the map preview.
 */
package iconcolor

import android.graphics.Bitmap
import jp.co.oblato.miteneGPS.function.set.s31.SelectIconColorFragment

/** Takes a marker image drawn in the picked colour and previews it on the icon colour screen's map. */
class BitmapResultHandler(private val fragment: SelectIconColorFragment) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        // A null image is skipped. So is a result that arrives after the fragment's view was
        // destroyed, when there is no map to update.
        if (bitmap != null && fragment.view != null) {
            fragment.iconViewModel.bitmap = bitmap
            fragment.updateIconOverlay()
        }
    }
}
