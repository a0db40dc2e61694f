/*
 * Navigation directions that open the cancellation confirmation screen for one GpsDevice.
 * getArguments puts the device under the key "device", as a Parcelable when GpsDevice implements
 * it and otherwise as a Serializable. Equality compares whole devices, while the hash uses only
 * the device id.
 */
package app.account.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import java.io.Serializable

internal class CancellationConfirmAction(val device: GpsDevice): NavDirections {
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check runs on the class rather than the instance, so every call takes the same
            // branch; if GpsDevice is neither type, every call throws.
            if (Parcelable::class.java.isAssignableFrom(GpsDevice::class.java)) {
                result.putParcelable("device", this.device as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(GpsDevice::class.java)) {
                    throw UnsupportedOperationException(GpsDevice::class.java.getName().toString() + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putSerializable("device", this.device as Serializable)
            }

            return result
        }

    override fun getActionId(): Int = R.id.action_transition_to_cancellation_confirm

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CancellationConfirmAction) {
            return false
        }
        return device == other.device
    }

    override fun hashCode(): Int {
        // This matches equals only as long as equal devices always have equal ids.
        return device.id.hashCode()
    }

    override fun toString(): String {
        return "ActionTransitionToCancellationConfirm(device=$device)"
    }
}
