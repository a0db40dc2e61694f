/*
 * Describes the navigation step to the report-location selection destination, carrying a Location
 * and a WeakWifiExclusion. getArguments packs them under the keys "location" and
 * "weakWifiExclusion", and the receiving destination must read them by those same names. Equality
 * and hashing cover both fields, so two actions differ if either value differs.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice.WeakWifiExclusion
import jp.co.oblato.miteneGPS.db.entity.Location

class ReportLocationSelectionAction(
  public val location: Location,
  public val weakWifiExclusion: WeakWifiExclusion
) : NavDirections {
  public override fun getActionId(): Int = R.id.action_transition_to_report_location_selection

  public override fun getArguments(): Bundle {
      val result = Bundle()
      // Each argument is checked on its own: Parcelable comes first, Serializable is the fallback,
      // and a type implementing neither makes the call throw before any Bundle is returned.
      if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
        result.putParcelable("location", this.location as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
        result.putSerializable("location", this.location as Serializable)
      } else {
        throw UnsupportedOperationException(Location::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A Kotlin enum extends java.lang.Enum, which is Serializable, so an enum WeakWifiExclusion
      // takes the second branch unless it also implements Parcelable.
      if (Parcelable::class.java.isAssignableFrom(WeakWifiExclusion::class.java)) {
        result.putParcelable("weakWifiExclusion", this.weakWifiExclusion as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WeakWifiExclusion::class.java)) {
        result.putSerializable("weakWifiExclusion", this.weakWifiExclusion as Serializable)
      } else {
        throw UnsupportedOperationException(WeakWifiExclusion::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReportLocationSelectionAction) return false

    if (location != other.location) return false
    if (weakWifiExclusion != other.weakWifiExclusion) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = location.hashCode()
    // Multiplies the location hash by 31 before adding the exclusion hash, so the order of the
    // fields affects the result.
    result = 31 * result + weakWifiExclusion.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionTransitionToReportLocationSelection(location=${location}, weakWifiExclusion=" +
      "${weakWifiExclusion})"
}
