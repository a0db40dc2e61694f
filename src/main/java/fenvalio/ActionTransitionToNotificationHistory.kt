/*
 * Navigation directions to the notification history screen: getArguments packs device, date and
 * ifFromNotification into a Bundle under the argument names, and getActionId gives the action
 * resource.
 */
package fenvalio

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import androidx.navigation.NavDirections

data class ActionTransitionToNotificationHistory(
    val device: GpsDevice,
    val date: Long,
    val ifFromNotification: Boolean = false
) : NavDirections {
    override fun getActionId(): Int = R.id.action_transition_to_notification_history

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The branch is chosen by the GpsDevice class, not the instance, so every call takes the
        // same branch; a class with neither interface throws before anything is returned.
        if (Parcelable::class.java.isAssignableFrom(GpsDevice::class.java)) {
            result.putParcelable("device", device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GpsDevice::class.java)) {
            result.putSerializable("device", device as Serializable)
        } else {
            throw UnsupportedOperationException(
                GpsDevice::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putLong("date", date)
        result.putBoolean("ifFromNotification", ifFromNotification)
        return result
    }
}
