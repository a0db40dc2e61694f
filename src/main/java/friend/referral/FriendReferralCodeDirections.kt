/*
 * Builds the one navigation action that leaves the referral code screen. It carries no arguments,
 * so a plain ActionOnlyNavDirections with the action id is enough.
 */
package friend.referral

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.co.oblato.miteneGPS.R

/** Navigation from the friend-referral code screen (as Safe Args generates it). */
class FriendReferralCodeDirections private constructor() {
    companion object {
        /** After the code screen: the map top. */
        fun nextDirections(): NavDirections = ActionOnlyNavDirections(R.id.action_transition_to_gps_top)
    }
}
