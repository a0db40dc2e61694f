/*
 * Handles a purchase lookup result and navigates only when success is true and an item is present.
 * New-generation devices go to the pricing-plan screen and all others go to payment registration.
 */
package fenvalio

import jp.co.oblato.miteneGPS.data.navigation.SubscriptionItemInfoData
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

class PurchaseResultHandler(
    private val device: GpsDevice,
    private val presenter: FenvaLioPresenter,
    private val onComplete: () -> Unit
) : (Boolean, SubscriptionItemInfoData?) -> Unit {

    override fun invoke(success: Boolean, item: SubscriptionItemInfoData?) {
        if (success && item != null) {
            if (device.isNewGeneration) {
                presenter.router.navigate(
                    ActionTransitionToPricingPlanSetting(
                        device,
                        item
                    )
                )
            } else {
                presenter.router.navigate(
                    ActionTransitionToPaymentRegistration(
                        device,
                        subscriptionItemInfoData = item
                    )
                )
            }
        }
        // Sits outside the success check, so the caller's completion step also fires on failure or
        // a null item.
        onComplete()
    }
}
