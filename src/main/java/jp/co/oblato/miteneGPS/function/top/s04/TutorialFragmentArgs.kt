/*
 * Carries the tutorial screen's GpsDevice through a Bundle under the key "device". toBundle writes
 * it and fromBundle reads it back, throwing rather than returning arguments without a device.
 */
package jp.co.oblato.miteneGPS.function.top.s04

import android.os.Bundle
import androidx.navigation.NavArgs
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

/** The device tutorial's (TOP-S04) arguments, as Safe Args writes them: the device (`ActionTransitionToTutorial`). */
data class TutorialFragmentArgs(val device: GpsDevice) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("device", device) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TutorialFragmentArgs {
            // The class loader must be set before getParcelable, or the Bundle cannot rebuild a
            // GpsDevice.
            bundle.setClassLoader(TutorialFragmentArgs::class.java.classLoader)
            require(bundle.containsKey("device")) { "Required argument \"device\" is missing and does not have an android:defaultValue" }
            return TutorialFragmentArgs(bundle.getParcelable<GpsDevice>("device")
                ?: throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value."))
        }
    }
}
