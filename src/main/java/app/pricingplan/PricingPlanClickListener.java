/*
 * One listener class serves several buttons of the plan setting fragment, chosen by the type given
 * at construction. Every branch calls the fragment's acquireAndRun with 200L and a new
 * PricingPlanSettingCallback for the same fragment; only the callback's case number differs. Types
 * 0 to 3 map to cases 4 to 7, type 4 maps to case 1, and any other type maps to case 2.
 */
package app.pricingplan;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.function.set.s44.PricingPlanSettingFragment;

public final class PricingPlanClickListener implements View.OnClickListener {
    public final int type;
    public final PricingPlanSettingFragment fragment;

    public PricingPlanClickListener(PricingPlanSettingFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Example: a listener built with type 2 runs callback case 6. Type 9 falls to default and
        // runs case 2, the same case that PricingPlanDependencies.onBtnAboutVoiceMessagePricePlan
        // starts.
        switch (type) {
            case 0: {
                int defaultPlan = PricingPlanSettingFragment.DEFAULT_PLAN;
                // If fragment is null, this throws before acquireAndRun is reached; the same holds
                // in every branch.
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.acquireAndRun(200L, new PricingPlanSettingCallback(this.fragment, 4));
                return;
            }
            case 1: {
                int defaultPlan2 = PricingPlanSettingFragment.DEFAULT_PLAN;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.acquireAndRun(200L, new PricingPlanSettingCallback(this.fragment, 5));
                return;
            }
            case 2: {
                int defaultPlan3 = PricingPlanSettingFragment.DEFAULT_PLAN;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.acquireAndRun(200L, new PricingPlanSettingCallback(this.fragment, 6));
                return;
            }
            case 3: {
                int defaultPlan4 = PricingPlanSettingFragment.DEFAULT_PLAN;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.acquireAndRun(200L, new PricingPlanSettingCallback(this.fragment, 7));
                return;
            }
            case 4: {
                int defaultPlan5 = PricingPlanSettingFragment.DEFAULT_PLAN;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.acquireAndRun(200L, new PricingPlanSettingCallback(this.fragment, 1));
                return;
            }
            default: {
                int defaultPlan6 = PricingPlanSettingFragment.DEFAULT_PLAN;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.acquireAndRun(200L, new PricingPlanSettingCallback(this.fragment, 2));
            }
        }
    }
}
