/*
 * Navigation directions that carry one Location to the report-location destination under the
 * bundle key "location".
 */
package app.report.location

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.Location
import java.io.Serializable

data class ReportLocationArgs(val location: Location) : NavDirections {
    override fun getActionId(): Int = R.id.action_transition_to_report_location

    override fun getArguments(): Bundle {
            val bundle = Bundle()
            // The check runs at runtime against the Location class, so the same code fits either
            // interface. Parcelable wins if both apply.
            if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
                bundle.putParcelable("location", this.location as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
                bundle.putSerializable("location", this.location as Serializable)
            } else {
                val name = Location::class.java.name
                // If Location implements neither interface, building the arguments throws instead
                // of returning an empty bundle.
                throw UnsupportedOperationException("$name must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }

    /**
     * toString names the navigation action rather than this class.
     */
    override fun toString(): String = "ActionTransitionToReportLocation(location=$location)"
}
