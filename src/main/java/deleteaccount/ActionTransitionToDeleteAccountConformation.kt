/*
 * Navigation directions that carry a delete-account response and a flag to the confirmation
 * destination. getArguments packs both into a Bundle under the keys "deviceList" and
 * "isFromDeleteAccount".
 */
package deleteaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.api.param.DeleteAccount

data class ActionTransitionToDeleteAccountConformation(
    val deviceList: DeleteAccount.Response,
    val isFromDeleteAccount: Boolean = true
) : NavDirections {
    override fun getActionId() = R.id.action_transition_to_delete_account_conformation
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check is on the declared class, not the instance, so every call takes the same
            // branch. Parcelable is tried before Serializable, and a type that implements neither
            // throws instead of building the Bundle.
            if (Parcelable::class.java.isAssignableFrom(DeleteAccount.Response::class.java)) {
                result.putParcelable("deviceList", this.deviceList as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeleteAccount.Response::class.java)) {
                result.putSerializable("deviceList", this.deviceList as Serializable)
            } else {
                throw UnsupportedOperationException(
                    DeleteAccount.Response::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putBoolean("isFromDeleteAccount", this.isFromDeleteAccount)
            return result
        }
}
