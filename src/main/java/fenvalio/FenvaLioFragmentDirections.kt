/*
 * Factories for the map top's navigation actions; the private constructor leaves only the
 * companion's functions. The first two actions carry no arguments. The payment info action takes
 * Array<out PaymentInfoData>? and passes it on cast to Array<PaymentInfoData>?, which neither
 * copies nor checks the elements; null passes through unchanged.
 */
package fenvalio

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.co.oblato.miteneGPS.data.navigation.PaymentInfoData

/**
 * Navigation from the map top (as Safe Args generates it).
 */
class FenvaLioFragmentDirections private constructor() {
    companion object {
        fun actionTransitionToAccountSetting(): NavDirections =
            ActionOnlyNavDirections(jp.co.oblato.miteneGPS.R.id.action_transition_to_account_setting)

        fun actionTransitionToFriendReferralCode(): NavDirections =
            ActionOnlyNavDirections(jp.co.oblato.miteneGPS.R.id.action_transition_to_friend_referral_code)

        /** To the payment info; [paymentHistory] is null when the account has no charges yet (a nullable argument). */
        fun actionTransitionToPaymentInfoNavigation(paymentHistory: Array<out PaymentInfoData>?): NavDirections =
            ActionTransitionToPaymentInfo(paymentHistory as Array<PaymentInfoData>?)
    }
}
