/*
 * Routes toolbar menu clicks by a screen number. Kinds 27 and 28 cast the fragment to their
 * screen's class and run a handler through its acquireAndRun with 200L, while any other number
 * does nothing.
 */
package listeners

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.gps.linkage.GpsSelectionFragmentLambda
import gps.registration.RegistrationMenuHandler
import jp.co.oblato.miteneGPS.function.set.s01.GpsDeviceLinkageSelectionFragment
import jp.co.oblato.miteneGPS.function.set.s02.GpsDeviceRegistrationFragment

/**
 * Toolbar menu listener of the screens; [kind] tells which screen's menu of [fragment] it
 * serves. Every click counts as handled.
 */
class MenuClickListener(private val kind: Int, private val fragment: Fragment) :
    Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            // GPS device linkage selection screen: the skip button goes back to (or on to) the top.
            27 -> {
                // A fragment of another class under kind 27 or 28 makes this cast throw
                // ClassCastException.
                val selection = fragment as GpsDeviceLinkageSelectionFragment
                selection.acquireAndRun(200L) {
                    GpsSelectionFragmentLambda(0, item, selection).invoke()
                }
            }
            // GPS device registration screen: the complete button submits the device ID.
            28 -> {
                val registration = fragment as GpsDeviceRegistrationFragment
                registration.acquireAndRun(200L) {
                    RegistrationMenuHandler(item, registration, 0).invoke()
                }
            }
        }
        // Returning true for every kind, even unmatched ones, tells the toolbar the click is
        // consumed.
        return true
    }
}
