/*
 * Reads the one parcelable argument out of a Bundle. A null bundle or a missing key gives a null
 * location, and hasWeakWifi is then false.
 */
package reportlocationconfirm

import android.os.Bundle
import app.geofence.LocationSource
import jp.co.oblato.miteneGPS.db.entity.Location

/** The report confirmation's (TOP-S07) argument from action_transition_to_report_location_confirm ("location"), as Safe Args reads it. */
data class ReportLocationConfirmFragmentArgs(val location: Location?) {
    /** The reported position was measured by Wi-Fi or the mobile network rather than GPS. */
    val hasWeakWifi: Boolean
        get() = location != null && location.positioningType != LocationSource.GPS

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle?): ReportLocationConfirmFragmentArgs {
            // The class loader is set first so the bundle can unparcel the app's Location class.
            bundle?.classLoader = Location::class.java.classLoader
            return ReportLocationConfirmFragmentArgs(bundle?.getParcelable("location"))
        }
    }
}
