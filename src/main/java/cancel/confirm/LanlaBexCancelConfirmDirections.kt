/*
 * Navigation directions that carry a DeleteAccount.Response and a flag. getArguments packs both
 * into a Bundle, and equals and hashCode compare both fields.
 */
package cancel.confirm

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.api.param.DeleteAccount
import java.io.Serializable

class LanlaBexCancelConfirmDirections(
	val deviceList: DeleteAccount.Response
) : NavDirections {
	/**
	 * Always false in this class, yet it is still written to the Bundle.
	 */
	val isFromDeleteAccount: Boolean = false

	override fun getActionId() = R.id.action_transition_to_carrier_payment_cancel_confirm

	override fun getArguments(): Bundle {
			val result = Bundle()
			// The check uses the declared class rather than the instance, so every instance takes
			// the same branch. Parcelable wins when the class implements both interfaces.
			if (Parcelable::class.java.isAssignableFrom(DeleteAccount.Response::class.java)) {
				result.putParcelable("deviceList", this.deviceList as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(DeleteAccount.Response::class.java)) {
				result.putSerializable("deviceList", this.deviceList as Serializable)
			} else {
				// This is reached only when the response class implements neither interface, and
				// then every call fails.
				throw UnsupportedOperationException("${DeleteAccount.Response::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
			}
			result.putBoolean("isFromDeleteAccount", this.isFromDeleteAccount)
			return result
		}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other?.javaClass != javaClass) return false

		other as LanlaBexCancelConfirmDirections

		if (deviceList != other.deviceList) return false
		if (isFromDeleteAccount != other.isFromDeleteAccount) return false

		return true
	}

	override fun hashCode(): Int {
		var result = deviceList.hashCode()
		// Follows the 31-multiplier pattern, with the flag adding 1 or 0.
		result = 31 * result + if (isFromDeleteAccount) 1 else 0
		return result
	}

	override fun toString(): String {
		return "ActionTransitionToLanlaBexCancelConfirm(deviceList=$deviceList, isFromDeleteAccount=$isFromDeleteAccount)"
	}
}
