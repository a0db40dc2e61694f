/*
 * Opens the help site in a browser from the positioning records screen.
 */
package positioninghistory

import android.content.Intent
import android.net.Uri
import jp.co.oblato.miteneGPS.function.top.s09.PositioningHistoryFragment

/**
 * The positioning records' (TOP-S09) actions. Kind 0, the note's "about positioning" link: the
 * app's help site in the browser (guess: the help centre's top page, the one the drawer opens).
 */
class PositioningHistoryAction(val kind: Int, val fragment: PositioningHistoryFragment) : () -> Any? {
    override fun invoke(): Any? {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://help.app.example/hc/ja")))
        // Unit is returned because the invoke type returns Any?.
        return Unit
    }
}
