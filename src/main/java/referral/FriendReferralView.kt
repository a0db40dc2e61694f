package referral

import app.fragment.BaseView

/** The friend-referral code screen as its presenter sees it. */
interface FriendReferralView : BaseView
