/*
 * Reads the reported location and the device's weak Wi-Fi setting out of a Bundle and derives two
 * flags from them. Any missing value reads as null, and both flags are then false.
 */
package reportlocationsuggest

import android.os.Bundle
import app.geofence.LocationSource
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.db.entity.Location

/**
 * The weak Wi-Fi hint's (TOP-S06) arguments from action_transition_to_report_location_selection
 * ("location", "weakWifiExclusion"), as Safe Args reads them, with what the screen derives from them.
 */
data class ReportLocationSuggestFragmentArgs(
    val location: Location?,
    val weakWifiExclusion: GpsDevice.WeakWifiExclusion?
) {
    /** The reported position was measured by Wi-Fi or the mobile network rather than GPS. */
    val hasWeakWifi: Boolean
        get() = location != null && location.positioningType != LocationSource.GPS

    /** The device already leaves weak Wi-Fi positions out. */
    val isWeakWifiExclusion: Boolean
        get() = weakWifiExclusion == GpsDevice.WeakWifiExclusion.Exclude

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle?): ReportLocationSuggestFragmentArgs {
            bundle?.classLoader = Location::class.java.classLoader
            // The setting is read as a Serializable and cast to the enum: a missing key gives
            // null, while a value of another type there makes the cast throw.
            return ReportLocationSuggestFragmentArgs(
                bundle?.getParcelable("location"),
                bundle?.getSerializable("weakWifiExclusion") as GpsDevice.WeakWifiExclusion?
            )
        }
    }
}
