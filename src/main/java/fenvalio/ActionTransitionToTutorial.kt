/*
 * Wraps a single device as the argument of the tutorial navigation action. The device goes into
 * the Bundle under "device" as Parcelable or Serializable, whichever its class implements, with
 * Parcelable taking priority.
 */
package fenvalio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import java.io.Serializable

data class ActionTransitionToTutorial(
    val device: GpsDevice
) : NavDirections {
    override fun getActionId() = R.id.action_transition_to_tutorial

    @Suppress("CHECKED_CAST")
    override fun getArguments(): Bundle
        {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(GpsDevice::class.java)) {
                result.putParcelable("device", this.device as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GpsDevice::class.java)) {
                result.putSerializable("device", this.device as Serializable)
            } else {
                // Reached only if the device class implements neither interface, and then on every
                // call, since the check never looks at the instance.
                throw UnsupportedOperationException(GpsDevice::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
