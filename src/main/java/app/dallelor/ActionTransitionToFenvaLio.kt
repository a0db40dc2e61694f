/*
 * Describes navigation through action_transition_to_gps_top, carrying the payload as the "payload"
 * argument.
 */
package app.dallelor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.push.PayloadModel
import java.io.Serializable

data class ActionTransitionToFenvaLio(
        val payload: PayloadModel
) : NavDirections {
    override fun getActionId() = R.id.action_transition_to_gps_top
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the PayloadModel class at runtime. Parcelable wins when both
        // interfaces apply, and Serializable is the fallback. A class with neither makes
        // getArguments throw instead of returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(PayloadModel::class.java)) {
            result.putParcelable("payload", this.payload as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayloadModel::class.java)) {
            result.putSerializable("payload", this.payload as Serializable)
        } else {
            throw UnsupportedOperationException(PayloadModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
