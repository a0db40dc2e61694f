/*
 * Packages a device id and a weak Wi‑Fi exclusion value as the destination and arguments of one
 * navigation action for a NavController. The id goes into the Bundle as a long under "deviceId".
 * The exclusion value goes under "weakWifiExclusion" as a Parcelable or a Serializable, chosen
 * from its class at run time. Equality and hashing cover both fields, so two instances with the
 * same values count as the same directions.
 */
package app.gps.task

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

class ActionTransitionToAdjustLocationAccuracy(
  val deviceId: Long,
  val weakWifiExclusion: GpsDevice.WeakWifiExclusion
) :
    NavDirections {
  override fun getActionId(): Int = R.id.action_transition_to_adjust_location_accuracy

  override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("deviceId", this.deviceId)
      // The Parcelable check runs first, so a type that is both is stored as a Parcelable; a type
      // that is neither makes every getArguments call throw.
      if (Parcelable::class.java.isAssignableFrom(GpsDevice.WeakWifiExclusion::class.java)) {
        result.putParcelable("weakWifiExclusion", this.weakWifiExclusion as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GpsDevice.WeakWifiExclusion::class.java)
      ) {
        result.putSerializable("weakWifiExclusion", this.weakWifiExclusion as Serializable)
      } else {
        throw UnsupportedOperationException(GpsDevice.WeakWifiExclusion::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionTransitionToAdjustLocationAccuracy) return false
    if (this.deviceId != other.deviceId) return false
    if (this.weakWifiExclusion != other.weakWifiExclusion) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = this.deviceId.hashCode()
    // Combines the hashes with a multiplier of 31: for a deviceId of 2 the seed is 2, and the
    // result is 62 plus the exclusion's hash.
    result = 31 * result + this.weakWifiExclusion.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionTransitionToAdjustLocationAccuracy(deviceId=${this.deviceId}, weakWifiExclusion=${this.weakWifiExclusion})"
}
