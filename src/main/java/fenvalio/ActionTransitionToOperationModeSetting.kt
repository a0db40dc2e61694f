/*
 * Directions to the operation mode setting screen, built on c4.NavDirections, whose only argument
 * is the device stored under the key device.
 */
package fenvalio

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import c4.NavDirections

data class ActionTransitionToOperationModeSetting(
    val device: GpsDevice
) : NavDirections {
    override fun getActionId(): Int = R.id.action_transition_to_operation_mode_setting

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a class implementing both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(GpsDevice::class.java)) {
            result.putParcelable("device", device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GpsDevice::class.java)) {
            result.putSerializable("device", device as Serializable)
        } else {
            throw UnsupportedOperationException(
                GpsDevice::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }
}
