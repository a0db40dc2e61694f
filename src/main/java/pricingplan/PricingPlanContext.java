/*
 * Bundles what the price plan coroutines read: the lifecycle scope, the confirmation view that
 * gets responses and messages, the location repository, and the OperationModeHolder whose settings
 * and savedState drive navigation.
 */
package pricingplan;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;

public final class PricingPlanContext {
    public final LifecycleCoroutineScope scope;
    public final LocationRepository uesrLocationRepository;
    public final OperationModeHolder useCase;
    public final PricingPlanConfirmationView view;

    public PricingPlanContext(Context context, LifecycleCoroutineScope scope, PricingPlanConfirmationView view, LocationRepository uesrLocationRepository, OperationModeHolder useCase) {
        this.scope = scope;
        this.view = view;
        this.uesrLocationRepository = uesrLocationRepository;
        this.useCase = useCase;
    }
}
