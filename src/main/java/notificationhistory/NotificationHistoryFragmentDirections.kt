/*
 * Holds the navigation action that leaves the message history for the map top.
 */
package notificationhistory

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.co.oblato.miteneGPS.R

/** Directions from the message history (as Safe Args would generate them). */
class NotificationHistoryFragmentDirections private constructor() {
    /**
     * The companion lets callers write NotificationHistoryFragmentDirections.actionToTop().
     */
    companion object {
        /** Back to the map top (a history opened from a tapped notification). */
        fun actionToTop(): NavDirections = ActionOnlyNavDirections(R.id.action_transition_to_gps_top)
    }
}
