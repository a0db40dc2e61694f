/*
 * Wraps a Location as navigation directions to the report-location-confirm destination, storing it
 * under the key "location" in the arguments Bundle.
 */
package reportlocation.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.Location

data class ReportLocationConfirmAction(
    val location: Location
) : NavDirections {
    override fun getActionId() = R.id.action_transition_to_report_location_confirm
    override fun getArguments(): Bundle {
            val bundle = Bundle()
            // The Bundle method is chosen from Location's class: Parcelable first, then
            // Serializable, otherwise getArguments throws.
            if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
                bundle.putParcelable("location", location as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
                bundle.putSerializable("location", location as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Location::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return bundle
        }

    /**
     * The text names the action rather than the class, while data-class equals and hashCode still
     * compare location.
     */
    override fun toString(): String =
        "ActionTransitionToReportLocationConfirm(location=" + location + ")"
}
