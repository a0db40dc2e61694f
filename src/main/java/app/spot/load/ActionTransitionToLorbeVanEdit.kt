/*
 * Navigation directions carrying one spot as the argument of the spot edit action.
 */
package app.spot.load

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.Spot
import java.io.Serializable

data class ActionTransitionToLorbeVanEdit(
  val spot: Spot
) : NavDirections {

  override fun getActionId() = R.id.action_transition_to_watching_spot_edit

  override fun getArguments(): Bundle = Bundle().apply {
        // Spot's class is fixed, so every call takes the same branch; Parcelable wins if both
        // interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(Spot::class.java)) {
            // The key "spot" must match the argument name the destination reads back.
            putParcelable("spot", spot as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Spot::class.java)) {
            putSerializable("spot", spot as Serializable)
        } else {
            throw UnsupportedOperationException(
                Spot::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

}
