package app.pricingplan;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.prolificinteractive.materialcalendarview.l_2;

import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;

public final class PricingPlanDependencies {
    public final Context context;
    public final LifecycleCoroutineScopeImpl scope;
    public final PricingPlanView view;
    public final LocationRepository purchaseUseCase;
    public final OperationModeHolder navigation;

    public PricingPlanDependencies(Context context, LifecycleCoroutineScopeImpl scope, PricingPlanView view, LocationRepository purchaseUseCase, OperationModeHolder navigation) {
        l_2.y(view, "view");
        this.context = context;
        this.scope = scope;
        this.view = view;
        this.purchaseUseCase = purchaseUseCase;
        this.navigation = navigation;
    }
}
