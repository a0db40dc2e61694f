/*
 * Packs a device and a single positioning record as the arguments of the positioning-information
 * navigation action. The primary constructor is private, so callers use the secondary constructor.
 * That constructor takes the record first and the device second and only reorders them.
 * getArguments stores both values under their property names, each through the same
 * Parcelable-then-Serializable check on the declared class.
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
 * @see jp.co.oblato.miteneGPS.R.id.action_transition_to_positioning_Information
 */
data class ActionTransitionToPositioningInformation private constructor(
  val device: GpsDevice,
  val positioningHistory: PositioningInfoData
) : NavDirections {
  /**
   * Example: ActionTransitionToPositioningInformation(record, device) ends up with device = device
   * and positioningHistory = record.
   */
  constructor(positioningHistory: PositioningInfoData, device: GpsDevice) : this(device, positioningHistory)

  override fun getActionId(): Int = R.id.action_transition_to_positioning_Information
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
      // If this check fails it throws after the device has already been put. The partly filled
      // Bundle is never returned.
      if (Parcelable::class.java.isAssignableFrom(PositioningInfoData::class.java)) {
        result.putParcelable("positioningHistory", this.positioningHistory as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PositioningInfoData::class.java)) {
        result.putSerializable("positioningHistory", this.positioningHistory as Serializable)
      } else {
        throw UnsupportedOperationException(PositioningInfoData::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
