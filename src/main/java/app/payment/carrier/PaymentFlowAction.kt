/*
 * Starts card registration with the screen's current invite-code state and plan, read from the
 * view model at click time.
 */
package app.payment.carrier

import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.set.s27.PaymentMethodRegistrationFragment

/**
 * The card buttons' action on the payment method screen (SET-S27): [index] 0 the registered card's
 * change button, 1 the card button, 2 the card button of a new-generation device; each goes on to
 * the card screen (SET-S28) with the invite code state and plan.
 */
class PaymentFlowAction(
    private val fragment: PaymentMethodRegistrationFragment,
    private val device: GpsDevice?,
    @Suppress("unused") private val index: Int,
) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.paymentViewModel
        // A null device is passed on as it is; this action does no check.
        fragment.presenter.launchCreditCardRegistration(device, viewModel.isInviteCodeEnable, viewModel.inviteCode, viewModel.pricePlan)
    }
}
