/*
 * Pairs a GpsDevice with a DeviceNotification.Response and exposes them as the arguments of the
 * navigation action to the notification setting. getArguments stores "device" first and then
 * "notificationSetting", each as a Parcelable or a Serializable depending on its class. Because
 * the device is handled first, an unsupported GpsDevice class throws before the notification value
 * is examined. Both fields take part in equals and hashCode.
 */
package app.gps.task

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.api.param.DeviceNotification
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

class ActionTransitionToNotificationSetting(
  val device: GpsDevice,
  val notificationSetting: DeviceNotification.Response
) : NavDirections {
  override fun getActionId(): Int = R.id.action_transition_to_notification_setting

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
      // Applies the same choice to the response class. A response type that is neither Parcelable
      // nor Serializable throws here, even after the device has been stored.
      if (Parcelable::class.java.isAssignableFrom(DeviceNotification.Response::class.java)) {
        result.putParcelable("notificationSetting", this.notificationSetting as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeviceNotification.Response::class.java)) {
        result.putSerializable("notificationSetting", this.notificationSetting as Serializable)
      } else {
        throw UnsupportedOperationException(DeviceNotification.Response::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionTransitionToNotificationSetting) return false
    if (this.device != other.device) return false
    if (this.notificationSetting != other.notificationSetting) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = this.device.hashCode()
    // With a device hash of 5 and a response hash of 7, the result is 31 * 5 + 7 = 162; swapping
    // the two fields would give 31 * 7 + 5 = 222.
    result = 31 * result + this.notificationSetting.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionTransitionToNotificationSetting(device=${this.device}, notificationSetting=${this.notificationSetting})"
}
