/*
 * Describes the navigation to the disconnect confirmation screen, with a single GpsDevice argument
 * stored under "device". Each getArguments call builds a new Bundle and prefers Parcelable over
 * Serializable storage by checking the GpsDevice class. It throws UnsupportedOperationException
 * when the class is neither. Equality and hashing rest only on the device, so any two instances
 * that hold equal devices are interchangeable.
 */
package app.gps.task

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

class ActionTransitionToDisconnectConfirm(
  val device: GpsDevice
) : NavDirections {
  override fun getActionId(): Int = R.id.action_transition_to_disconnect_confirm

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
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionTransitionToDisconnectConfirm) return false
    if (this.device != other.device) return false
    return true
  }

  public override fun hashCode(): Int {
    // Delegates to the device's hash, which keeps it in step with equals, since equals also
    // compares only the device.
    return this.device.hashCode()
  }

  public override fun toString(): String = "ActionTransitionToDisconnectConfirm(device=${this.device})"
}
