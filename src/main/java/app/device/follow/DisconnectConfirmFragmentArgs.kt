/*
 * Rebuilds the stop-watching screen's only argument, the device, from a navigation bundle.
 */
package app.device.follow

import android.os.Bundle
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

/** Safe Args of the stop-watching screen (action_transition_to_disconnect_confirm). */
data class DisconnectConfirmFragmentArgs(val device: GpsDevice?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DisconnectConfirmFragmentArgs {
            // Setting the class loader first lets getParcelable unmarshal a GpsDevice.
            bundle.classLoader = DisconnectConfirmFragmentArgs::class.java.classLoader
            // A missing key throws IllegalArgumentException; a key that is present with a null
            // value yields a null device.
            require(bundle.containsKey("device")) { "Required argument \"device\" is missing and does not have an android:defaultValue" }
            return DisconnectConfirmFragmentArgs(bundle.getParcelable("device"))
        }
    }
}
