/*
 * Finishes a price plan change for one device inside a coroutine. In order, it clears the
 * confirmation screen's state, navigates to that device's individual GPS setting screen using the
 * OperationModeHolder's settings and savedState, and shows the SET_T03_MESSAGE string through the
 * same view. A failed resume value is rethrown before any of this, and the body never suspends.
 */
package pricingplan;

import kotlin.coroutines.Continuation;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

import app.fragment.BaseFragment;

import kotlin.jvm.functions.Function2;

import helpers.AppUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import kotlin.Unit;

import app.settings.operationmode.OperationModeHolder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class DeviceSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PricingPlanContext $contxt;
    /**
     * This device is passed to the navigation action, so the settings screen opens for it.
     */
    public final GpsDevice $device;

    public DeviceSubmitCoroutine(PricingPlanContext pricingPlanContext, GpsDevice gpsDevice, Continuation continuation) {
        super(2, continuation);
        this.$contxt = pricingPlanContext;
        this.$device = gpsDevice;
    }

    @Override // suspend.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance, carrying the same context and device.
        return new DeviceSubmitCoroutine(this.$contxt, this.$device, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DeviceSubmitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // suspend.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((BaseFragment) this.$contxt.view).clearState();
        OperationModeHolder useCase = this.$contxt.useCase;
        ActionTransitionToGpsIndividualSetting action = new ActionTransitionToGpsIndividualSetting(this.$device);
        NavController_ExtensionKtKt.resumedNavigation(useCase.settings, useCase.savedState, action);
        // The message is shown after navigation has been requested.
        AppUtils.showMessage(this.$contxt.view, R.string.SET_T03_MESSAGE);
        return Unit.INSTANCE;
    }
}
