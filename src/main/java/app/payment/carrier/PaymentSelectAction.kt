/*
 * Picks a pay type from the button index, or from the user's registered type. A card type starts
 * card registration; any other type starts the confirm-then-register carrier flow.
 */
package app.payment.carrier

import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.set.s27.PaymentMethodRegistrationFragment

/**
 * The carrier buttons' and the apply button's action on the payment method screen (SET-S27): [index]
 * 0 docomo, 1 au, 2 SoftBank start carrier billing with that carrier; 3 applies with the payment
 * method already registered (a card goes on to the card screen, a carrier to its billing page).
 */
class PaymentSelectAction(
    private val fragment: PaymentMethodRegistrationFragment,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.paymentViewModel
        // With no device in the view model, the click ends silently.
        val device = viewModel.device ?: return
        // Indices 0 to 2 fix a carrier. Any other index falls back to the user's registered type,
        // and with none the click ends.
        val payType = when (index) {
            0 -> GpsDevice.PayType.Docomo
            1 -> GpsDevice.PayType.Au
            2 -> GpsDevice.PayType.Softbank
            else -> viewModel.userInfo?.payType ?: return
        }
        if (payType == GpsDevice.PayType.CreditCard) {
            fragment.presenter.launchCreditCardRegistration(device, viewModel.isInviteCodeEnable, viewModel.inviteCode, viewModel.pricePlan)
        } else {
            fragment.presenter.confirmThenRegister(device, payType, viewModel.isInviteCodeEnable, viewModel.inviteCode, viewModel.pricePlan)
        }
    }
}
