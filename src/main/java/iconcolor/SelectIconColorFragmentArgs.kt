/*
 * Reads the icon colour screen's one required argument, a parcelled GpsDevice under "device", out
 * of a navigation bundle.
 */
package iconcolor

import android.os.Bundle
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

/** Safe Args of the icon colour screen (action_transition_to_select_icon_color). */
data class SelectIconColorFragmentArgs(val device: GpsDevice) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectIconColorFragmentArgs {
            // The class loader is set first so the Parcelable GpsDevice can be unmarshalled.
            bundle.classLoader = SelectIconColorFragmentArgs::class.java.classLoader
            require(bundle.containsKey("device")) { "Required argument \"device\" is missing and does not have an android:defaultValue" }
            // A present key that holds null still fails, here at the non-null assertion.
            return SelectIconColorFragmentArgs(bundle.getParcelable<GpsDevice>("device")!!)
        }
    }
}
