/*
 * Carries the three arguments of the action-range detail navigation action. getArguments packs
 * them into a new Bundle under the keys "deviceId", "isOwner" and "actionRangeData" when the
 * navigation framework asks for them.
 */
package app.cydelio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.data.navigation.ActionRangeData

/**
 * @see jp.co.oblato.miteneGPS.R.id.action_transition_to_action_range_detail
 */
data class ActionTransitionToActionRangeDetail(
  val deviceId: Long,
  val isOwner: Boolean,
  val actionRangeData: ActionRangeData
) : NavDirections {
  override fun getActionId(): Int = R.id.action_transition_to_action_range_detail
  override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("deviceId", this.deviceId)
      result.putBoolean("isOwner", this.isOwner)
      // The check tests the declared class, not the instance, so every call takes the same branch.
      // The else path throws instead of leaving the argument out of the Bundle.
      if (Parcelable::class.java.isAssignableFrom(ActionRangeData::class.java)) {
        result.putParcelable("actionRangeData", this.actionRangeData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ActionRangeData::class.java)) {
        result.putSerializable("actionRangeData", this.actionRangeData as Serializable)
      } else {
        throw UnsupportedOperationException(ActionRangeData::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
