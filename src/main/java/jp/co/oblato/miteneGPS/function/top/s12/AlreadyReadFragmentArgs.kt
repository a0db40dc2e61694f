/*
 * Reads the readers screen's device and user ids out of a Bundle.
 */
package jp.co.oblato.miteneGPS.function.top.s12

import android.os.Bundle
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

/** Who has read a message's arguments (as Safe Args would read them): the device and the readers' user ids. */
class AlreadyReadFragmentArgs(val device: GpsDevice, val ids: IntArray) {
    companion object {
        /** Reads what listeners.ReadersClickListener puts: "device", "ids". */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlreadyReadFragmentArgs {
            bundle.classLoader = GpsDevice::class.java.classLoader
            // A missing device throws at !!, while missing ids give an empty array instead of
            // null.
            return AlreadyReadFragmentArgs(bundle.getParcelable("device")!!, bundle.getIntArray("ids") ?: IntArray(0))
        }
    }
}
