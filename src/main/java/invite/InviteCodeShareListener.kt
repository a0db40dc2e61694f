package invite

import android.view.View
import friend.referral.ReferralCodeAction
import jp.co.oblato.miteneGPS.function.set.s40.FriendReferralCodeFragment

/**
 * Click listener of the friend-referral code screen's share button (kind 10 of the multi-role
 * app.nav.listeners.ActionClickListener, which stays out of the build): shares [code], the invite
 * code captured when the listener was built.
 */
class InviteCodeShareListener(
    private val kind: Int,
    private val target: Any,
    private val code: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            10 -> {
                val fragment = target as FriendReferralCodeFragment
                fragment.acquireAndRun(200L) { ReferralCodeAction(1, fragment, code as String)() }
            }
        }
    }
}
