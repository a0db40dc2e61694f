/*
 * Bundles a GpsDevice and a SubscriptionItemInfoData, together with an isSelection flag, as
 * arguments for the navigation to the plan change function setting. getArguments writes "device"
 * and then "subscriptionItemInfoData", each as a Parcelable or a Serializable according to its
 * class. It then writes "isSelection" as a boolean. All three values take part in equals, hashCode
 * and toString.
 */
package app.gps.task

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.data.navigation.SubscriptionItemInfoData
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

class ActionTransitionToPlanChangeFunctionSetting(
  val device: GpsDevice,
  val subscriptionItemInfoData: SubscriptionItemInfoData
) : NavDirections {
  /**
   * This is not a constructor parameter and is fixed at false. Every instance therefore passes
   * false under "isSelection", and the flag never tells two instances apart in equals or hashCode.
   */
  val isSelection: Boolean = false

  override fun getActionId(): Int = R.id.action_transition_to_plan_change_function_setting

  override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(GpsDevice::class.java)) {
        result.putParcelable("device", this.device as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GpsDevice::class.java)) {
        result.putSerializable("device", this.device as Serializable)
      } else {
        throw UnsupportedOperationException(GpsDevice::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A subscription type that is neither Parcelable nor Serializable throws here. By then the
      // device is already in the Bundle, which is local and is dropped along with the exception.
      if (Parcelable::class.java.isAssignableFrom(SubscriptionItemInfoData::class.java)) {
        result.putParcelable("subscriptionItemInfoData", this.subscriptionItemInfoData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SubscriptionItemInfoData::class.java)) {
        result.putSerializable("subscriptionItemInfoData", this.subscriptionItemInfoData as
            Serializable)
      } else {
        throw UnsupportedOperationException(SubscriptionItemInfoData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("isSelection", this.isSelection)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionTransitionToPlanChangeFunctionSetting) return false
    if (this.device != other.device) return false
    if (this.subscriptionItemInfoData != other.subscriptionItemInfoData) return false
    if (this.isSelection != other.isSelection) return false
    return true
  }

  public override fun hashCode(): Int {
    // For a device hash of 3 and a subscription hash of 4, with isSelection false, the result is
    // 31 * (31 * 3 + 4) + 0 = 31 * 97 = 3007.
    var result = this.device.hashCode()
    result = 31 * result + this.subscriptionItemInfoData.hashCode()
    // the flag contributes 1 when set and 0 otherwise
    result = 31 * result + (if (this.isSelection) 1 else 0)
    return result
  }

  public override fun toString(): String =
      "ActionTransitionToPlanChangeFunctionSetting(device=${this.device}, subscriptionItemInfoData=${this.subscriptionItemInfoData}, isSelection=${this.isSelection})"
}
