/*
 * Receives a success flag and an optional PaymentInfoData array; on true it navigates to payment
 * info with that array, which may be null, and onDone runs in either case.
 */
package fenvalio

import jp.co.oblato.miteneGPS.data.navigation.PaymentInfoData
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation

internal class PaymentInfoCallback(
    private val viewModel: FenvaLioPresenter,
    private val onDone: () -> Unit
) : Function2<Boolean, Array<out PaymentInfoData>?, Unit> {
    override fun invoke(p: Boolean, p1: Array<out PaymentInfoData>?) {
        if (p) {
            viewModel.router.settings.resumedNavigation(
                viewModel.router.savedState,
                FenvaLioFragmentDirections.actionTransitionToPaymentInfoNavigation(p1)
            )
        }
        onDone()
    }
}
