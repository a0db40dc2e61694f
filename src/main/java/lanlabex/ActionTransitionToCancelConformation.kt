/*
 * Navigation direction into the cancel-confirmation destination, carrying a device-list response
 * and a flag. getArguments packs both into a Bundle under fixed keys, and the destination must
 * read them back by the same names.
 */
package lanlabex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.api.param.DeleteAccount
import java.io.Serializable

data class ActionTransitionToCancelConformation(
    val deviceList: DeleteAccount.Response,
    val isFromDeleteAccount: Boolean = false
) :
    NavDirections {
    override fun getActionId(): Int = R.id.action_transition_to_cancel_conformation

    override fun getArguments(): Bundle =
        Bundle().apply {
            // The check is on the declared class, not the instance, so the branch taken is the
            // same on every call; Parcelable wins if both apply.
            if (Parcelable::class.java.isAssignableFrom(DeleteAccount.Response::class.java)) {
                putParcelable("deviceList", this@ActionTransitionToCancelConformation.deviceList as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeleteAccount.Response::class.java)) {
                putSerializable("deviceList", this@ActionTransitionToCancelConformation.deviceList as Serializable)
            } else {
                // Thrown when arguments are built, not at construction, if the type is neither
                // kind.
                throw UnsupportedOperationException(DeleteAccount.Response::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // Defaults to false when the caller omits it.
            putBoolean("isFromDeleteAccount", this@ActionTransitionToCancelConformation.isFromDeleteAccount)
        }

}
