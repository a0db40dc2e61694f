/*
 * Dispatches the pricing-plan screen's actions by caseIndex. Confirming a plan either navigates to
 * payment registration or starts a price simulation. Other cases load FAQs, open a help article,
 * reset the plan selection or toggle the voice plan. The confirm case creates a case-3 instance of
 * this class and hands it to the simulation job as its callback.
 */
package app.pricingplan

import app.sync.AddressLookup
import kotlinx.coroutines.Dispatchers
import jp.co.oblato.miteneGPS.function.set.s44.PricingPlanSettingFragment
import launcher.CoroutineLauncher
import navutil.ActionDispatcher

class PricingPlanSettingCallback(private val fragment: PricingPlanSettingFragment, private val caseIndex: Int) : () -> Unit {
    override fun invoke() { handleCase() }

    private fun handleCase() {
        when (caseIndex) {
            0 -> {
                val device = fragment.planViewModel.device
                val item = fragment.planViewModel.subscriptionItemInfo
                // With no device or subscription item loaded, confirming does nothing.
                if (device != null && item != null) {
                    val controller = fragment.presenter
                    val selectionMode = fragment.planViewModel.isSelection
                    val plan = fragment.planViewModel.selectedPlan
                    val callback = PricingPlanSettingCallback(fragment, 3)
                    // In selection mode, navigation happens at once with no server call. Otherwise
                    // the plan change is simulated first.
                    if (selectionMode) {
                        val dirs = ActionTransitionToPaymentRegistration(device, plan, item)
                        val nav = controller.navigation
                        ActionDispatcher.navigate(nav.savedState, nav.settings, dirs)
                    } else {
                        CoroutineLauncher.showProgress(controller.view)
                        CoroutineLauncher.launch(controller.scope, Dispatchers.Main, block = SimulateChangePricePlanJob(controller, device, plan, callback))
                    }
                }
            }
            1 -> {
                val controller = fragment.presenter
                CoroutineLauncher.launch(controller.scope, Dispatchers.Main, block = LoadUsualFaqJob(controller))
            }
            2 -> {
                // Opens a fixed help article with the presenter's context.
                AddressLookup.openUrl(fragment.presenter.context, "https://help.tracker.example/hc/ja/articles/26816250274073", true)
            }
            3 -> {
                fragment.updatePlanSelection()
                // Resets the selected plan. Outside selection mode it falls back to the device's
                // current plan, or 0 with no device. In selection mode it is always 2.
                fragment.planViewModel.selectedPlan = if (!fragment.planViewModel.isSelection) (fragment.planViewModel.device?.pricePlan ?: 0) else 2
            }
            4 -> { fragment.selectVoicePlan(true) }
            5 -> { fragment.selectVoicePlan(true) }
            6 -> { fragment.selectVoicePlan(false) }
            else -> { fragment.selectVoicePlan(false) }
        }
    }
}
