/*
 * Handles the referral code screen's toolbar, where only the complete item acts. It returns to a
 * map top already on the back stack instead of stacking a second one. Both navigation calls take
 * the controller in holder.settings together with holder.savedState.
 */
package friend.referral

import android.content.Context
import android.view.MenuItem
import androidx.lifecycle.LifecycleCoroutineScope
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation
import jp.co.oblato.miteneGPS.util.extension.resumedPopBackStack
import referral.FriendReferralView

/**
 * Presenter of the friend-referral code screen: holds the context the copy and share actions
 * (ReferralCodeAction) use and the navigation holder; the toolbar's complete button goes back to
 * the map top if it is on the back stack, else navigates on (the body of the multi-role
 * app.profile.crop.FragmentCallback's kind 9, which stays out of the build).
 */
class FriendReferralCodePresenter(
    val context: Context,
    val scope: LifecycleCoroutineScope,
    val view: FriendReferralView,
    val config: LocationRepository,
    val holder: OperationModeHolder
) {
    fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_complete_button) {
            // This pops back to nav_gps_top and keeps it (inclusive is false). A false result
            // means nothing was popped, so the screen navigates forward instead.
            if (!holder.settings.resumedPopBackStack(holder.savedState, R.id.nav_gps_top, false)) {
                holder.settings.resumedNavigation(holder.savedState, FriendReferralCodeDirections.nextDirections())
            }
        }
        // Every click is reported as consumed, including clicks on other items, so no further
        // handler sees them.
        return true
    }
}
