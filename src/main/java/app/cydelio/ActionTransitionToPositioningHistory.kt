/*
 * Bundles a device and an array of positioning records as the arguments of the positioning-history
 * navigation action. getArguments builds a fresh Bundle on each call, using the property names as
 * keys.
 */
package app.cydelio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.data.navigation.PositioningInfoData
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

/**
 * @see jp.co.oblato.miteneGPS.R.id.action_transition_to_positioning_history
 */
data class ActionTransitionToPositioningHistory(
  val device: GpsDevice,
  val positioningHistory: Array<PositioningInfoData>
) : NavDirections {
  override fun getActionId(): Int = R.id.action_transition_to_positioning_history
  override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(GpsDevice::class.java)) {
        result.putParcelable("device", this.device as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GpsDevice::class.java)) {
        result.putSerializable("device", this.device as Serializable)
      } else {
        throw UnsupportedOperationException(GpsDevice::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Passing the array straight to putParcelableArray requires PositioningInfoData to be a
      // Parcelable type. For that reason no runtime check or Serializable fallback is made here,
      // unlike for the device.
      result.putParcelableArray("positioningHistory", this.positioningHistory)
      return result
    }
}
