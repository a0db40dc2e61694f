/*
 * Starts a price plan change from the confirmation screen. It takes the processing date from the
 * simulation response and the plan id held in the plan view model. It then shows loading and
 * launches the change coroutine on the IO dispatcher in the presenter's scope.
 */
package pricingplan

import jp.co.oblato.miteneGPS.api.param.SimulateChangePricePlan
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.set.s45.PricingPlanConfirmationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.showLoading

/**
 * プラン変更アクション
 */
class PricingPlanChangeAction(private val response: SimulateChangePricePlan.Response,
                              private val fragment: PricingPlanConfirmationFragment,
                              private val device: GpsDevice
): () -> Unit {

    override fun invoke() {
        // With no processing date nothing happens, not even the loading indicator. The date string
        // becomes the coroutine's planActionString.
        val processingDate = response.processingDate ?: return

        val context = fragment.presenter
        val planViewModel = fragment.planViewModel
        val planId: Int = planViewModel.planId
        val shareData = fragment.shareData

        showLoading(context.view)
        context.scope.launch(Dispatchers.IO) {
                PricingPlanChangeCoroutine(context, device, planId, processingDate, shareData)
            }
    }
}
