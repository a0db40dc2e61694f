/*
 * Holds a device, a date value and a notification flag for the notification-history navigation
 * action. getArguments writes them into a Bundle, each under its property name, when the
 * navigation framework reads the arguments.
 */
package app.cydelio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

/**
 * @see jp.co.oblato.miteneGPS.R.id.action_transition_to_notification_history
 */
data class ActionTransitionToNotificationHistory(
  val device: GpsDevice,
  val date: Long,
  val ifFromNotification: Boolean = false
) : NavDirections {
  override fun getActionId(): Int = R.id.action_transition_to_notification_history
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
      result.putLong("date", this.date)
      // ifFromNotification defaults to false, so callers that omit it still put an explicit false
      // in the Bundle rather than leaving the key absent.
      result.putBoolean("ifFromNotification", this.ifFromNotification)
      return result
    }
}
