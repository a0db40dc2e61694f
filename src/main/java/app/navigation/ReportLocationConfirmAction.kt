/*
 * Describes one navigation step to the report-location confirm destination, carrying a single
 * Location argument. The navigation library reads getActionId for the destination and getArguments
 * for the Bundle. Equality and hashing use only the location, so two actions with equal locations
 * count as the same.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.Location

class ReportLocationConfirmAction(
  public val location: Location
) : NavDirections {
  public override fun getActionId(): Int = R.id.action_transition_to_report_location_confirm

  public override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs on the Location class, not on the instance, so every call takes the same
      // branch; Parcelable wins if Location implements both.
      if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
        result.putParcelable("location", this.location as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
        result.putSerializable("location", this.location as Serializable)
      } else {
        throw UnsupportedOperationException(Location::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReportLocationConfirmAction) return false

    if (location != other.location) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = location.hashCode()
    return result
  }

  public override fun toString(): String = "ActionTransitionToReportLocationConfirm(location=" +
      "${location})"
}
