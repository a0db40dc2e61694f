/*
 * Collects the values for the watcher list destination as the arguments of one navigation action:
 * a device id and name, a GpsDevice.Authority value, and a follower list response. getArguments
 * stores the id and name as plain long and string values. It stores the authority and the response
 * as a Parcelable or a Serializable depending on their classes, and throws
 * UnsupportedOperationException for a class that is neither. All four fields take part in equals,
 * hashCode and toString.
 */
package app.gps.task

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.api.param.ListDeviceFollower
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

class ActionTransitionToWatcherList(
  val deviceId: Long,
  val deviceName: String,
  val authority: GpsDevice.Authority,
  val watcherList: ListDeviceFollower.Response
) : NavDirections {
  override fun getActionId(): Int = R.id.action_transition_to_watcher_list

  override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("deviceId", this.deviceId)
      // deviceName is non-null by type, so the value stored under "deviceName" is never null.
      result.putString("deviceName", this.deviceName)
      if (Parcelable::class.java.isAssignableFrom(GpsDevice.Authority::class.java)) {
        result.putParcelable("authority", this.authority as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GpsDevice.Authority::class.java)) {
        result.putSerializable("authority", this.authority as Serializable)
      } else {
        throw UnsupportedOperationException(GpsDevice.Authority::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(ListDeviceFollower.Response::class.java)) {
        // The value is passed without a cast, which compiles only because
        // ListDeviceFollower.Response is a Parcelable type, so this is the branch that is taken.
        result.putParcelable("watcherList", this.watcherList)
      } else if (Serializable::class.java.isAssignableFrom(ListDeviceFollower.Response::class.java)) {
        result.putSerializable("watcherList", this.watcherList as Serializable)
      } else {
        throw UnsupportedOperationException(ListDeviceFollower.Response::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionTransitionToWatcherList) return false
    if (this.deviceId != other.deviceId) return false
    if (this.deviceName != other.deviceName) return false
    if (this.authority != other.authority) return false
    if (this.watcherList != other.watcherList) return false
    return true
  }

  public override fun hashCode(): Int {
    // Fields are folded in declaration order. With an id hash of 1, a name hash of 2, an authority
    // hash of 3 and a list hash of 4, the result is ((1 * 31 + 2) * 31 + 3) * 31 + 4 = 31810.
    var result = this.deviceId.hashCode()
    result = 31 * result + this.deviceName.hashCode()
    result = 31 * result + this.authority.hashCode()
    result = 31 * result + this.watcherList.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionTransitionToWatcherList(deviceId=${this.deviceId}, deviceName=${this.deviceName}, authority=${this.authority}, watcherList=${this.watcherList})"
}
