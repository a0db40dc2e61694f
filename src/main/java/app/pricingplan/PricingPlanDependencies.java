/*
 * Bundles what the plan screen's actions need: a context, a lifecycle coroutine scope, the view, a
 * repository and the navigation holder. The coroutine bodies in this package read view and
 * navigation from it. Each of the three click handlers casts view to PricingPlanSettingFragment.
 * It then calls acquireAndRun with 200L and a PricingPlanSettingCallback for case 0, 1 or 2.
 */
package app.pricingplan;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;
import jp.co.oblato.miteneGPS.function.set.s44.PricingPlanSettingFragment;

public final class PricingPlanDependencies {
    public final Context context;
    public final LifecycleCoroutineScope scope;
    public final PricingPlanView view;
    public final LocationRepository purchaseUseCase;
    public final OperationModeHolder navigation;

    public PricingPlanDependencies(Context context, LifecycleCoroutineScope scope, PricingPlanView view, LocationRepository purchaseUseCase, OperationModeHolder navigation) {
        // Only view is checked: a null view throws here, while the other four fields may be null
        // until something reads them.
        Intrinsics.checkNotNullParameter(view, "view");
        this.context = context;
        this.scope = scope;
        this.view = view;
        this.purchaseUseCase = purchaseUseCase;
        this.navigation = navigation;
    }

    /**
     * The toolbar's skip (next) button: a first setting goes on to the payment method with the chosen
     * plan, a change is simulated first (PricingPlanSettingCallback case 0).
     */
    public final void onSkipClick() {
        // Each handler assumes view is that fragment. Any other PricingPlanView implementation
        // makes these handlers throw ClassCastException.
        PricingPlanSettingFragment fragment = (PricingPlanSettingFragment) view;
        fragment.acquireAndRun(200L, new PricingPlanSettingCallback(fragment, 0));
    }

    /** The voice plan's inquiry link: loads the device FAQ and opens the inquiry (case 1). */
    public final void onBtnAboutVoiceMessagePriceQuestion() {
        PricingPlanSettingFragment fragment = (PricingPlanSettingFragment) view;
        fragment.acquireAndRun(200L, new PricingPlanSettingCallback(fragment, 1));
    }

    /** The link about the voice plan's price: opens its help page in the browser (case 2). */
    public final void onBtnAboutVoiceMessagePricePlan() {
        PricingPlanSettingFragment fragment = (PricingPlanSettingFragment) view;
        fragment.acquireAndRun(200L, new PricingPlanSettingCallback(fragment, 2));
    }
}
