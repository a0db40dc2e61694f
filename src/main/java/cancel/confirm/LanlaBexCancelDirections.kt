/*
 * Navigation directions that carry a GpsDevice and a string array, packed into a Bundle under
 * "device" and "allowList".
 */
package cancel.confirm

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import java.io.Serializable

class LanlaBexCancelDirections(val device: GpsDevice, val allowList: Array<String>) : NavDirections {

	override fun getActionId() = R.id.action_transition_to_carrier_payment_cancel

	override fun getArguments(): Bundle {
			val result = Bundle()
			// Branches on GpsDevice's declared class, so the choice is the same for every
			// instance.
			if (Parcelable::class.java.isAssignableFrom(GpsDevice::class.java)) {
				result.putParcelable("device", this.device as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(GpsDevice::class.java)) {
				result.putSerializable("device", this.device as Serializable)
			} else {
				throw UnsupportedOperationException("${GpsDevice::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
			}
			result.putStringArray("allowList", this.allowList)
			return result
		}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other?.javaClass != javaClass) return false

		other as LanlaBexCancelDirections

		if (device != other.device) return false
		if (allowList != other.allowList) return false

		return true
	}

	override fun hashCode(): Int {
		// Combines deviceId's hash with the array's element-wise hash, so arrays with equal
		// contents hash alike.
		var result = device.deviceId.hashCode()
		result = 31 * result + allowList.contentHashCode()
		return result
	}

	override fun toString(): String {
		// contentToString prints the elements; the default array toString shows only identity.
		return "ActionTransitionToLanlaBexCancel(device=$device, allowList=${allowList.contentToString()})"
	}
}
