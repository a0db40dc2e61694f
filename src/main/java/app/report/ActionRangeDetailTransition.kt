/*
 * Describes one navigation step to the action range detail screen: the action id comes from a
 * resource, and getArguments builds a fresh Bundle on each call holding the device id, the owner
 * flag and the range data.
 */
package app.report

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.data.navigation.ActionRangeData

data class ActionRangeDetailTransition(
    val deviceId: Long,
    val isOwner: Boolean,
    val actionRangeData: ActionRangeData
) : NavDirections {
    private val actionId: Int = R.id.action_transition_to_action_range_detail

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        bundle.putLong("deviceId", deviceId)
        bundle.putBoolean("isOwner", isOwner)
        // The check is made on the declared class, so the same branch is taken on every call, and
        // the third branch throws instead of returning a partial bundle.
        if (Parcelable::class.java.isAssignableFrom(ActionRangeData::class.java)) {
            bundle.putParcelable("actionRangeData", actionRangeData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActionRangeData::class.java)) {
            bundle.putSerializable("actionRangeData", actionRangeData as Serializable)
        } else {
            throw UnsupportedOperationException("${ActionRangeData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    override fun getActionId(): Int = actionId

    override fun hashCode(): Int {
        // Example: deviceId 5 and isOwner true give (5*31+1)*31 = 4836, and the range data hash is
        // then added.
        val result = (deviceId.hashCode() * 31 + (if (isOwner) 1 else 0)) * 31
        return actionRangeData.hashCode() + result
    }

    override fun toString(): String =
        "ActionTransitionToActionRangeDetail(deviceId=$deviceId, isOwner=$isOwner, actionRangeData=$actionRangeData)"
}
