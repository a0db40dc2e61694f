/*
 * Reads the action range screen's three arguments out of a Bundle into one object.
 */
package jp.co.oblato.miteneGPS.function.top.s05

import android.os.Bundle
import jp.co.oblato.miteneGPS.data.navigation.ActionRangeData

/** The action range screen's arguments (as Safe Args would read them): the device, whether the user owns it, the month's ranges. */
class ActionRangeDetailFragmentArgs(val deviceId: Long, val isOwner: Boolean, val actionRangeData: ActionRangeData) {
    companion object {
        /** Reads what app.cydelio.ActionTransitionToActionRangeDetail puts: "deviceId", "isOwner", "actionRangeData". */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActionRangeDetailFragmentArgs {
            bundle.classLoader = ActionRangeData::class.java.classLoader
            // Absent keys read as 0 and false for the first two values. An absent or null
            // actionRangeData makes !! throw NullPointerException.
            return ActionRangeDetailFragmentArgs(bundle.getLong("deviceId"), bundle.getBoolean("isOwner"), bundle.getParcelable("actionRangeData")!!)
        }
    }
}
