/*
 * Reads the notice button function screen's one required argument, the GpsDevice under "device",
 * from the fragment's argument Bundle.
 */
package noticebutton

import android.os.Bundle
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

/** Safe Args of the notice button function screen (action_transition_to_notice_button_function_setting). */
data class NoticeButtonFunctionSettingFragmentArgs(val device: GpsDevice) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoticeButtonFunctionSettingFragmentArgs {
            // The class loader is set so the Bundle can rebuild the Parcelable GpsDevice.
            bundle.classLoader = NoticeButtonFunctionSettingFragmentArgs::class.java.classLoader
            require(bundle.containsKey("device")) { "Required argument \"device\" is missing and does not have an android:defaultValue" }
            return NoticeButtonFunctionSettingFragmentArgs(bundle.getParcelable<GpsDevice>("device")!!)
        }
    }
}
