package pricingplan;

import continuation.Continuation;

import dispatch.ActionDispatcher;

import app.fragment.BaseFragment;

import functions.Function2;

import helpers.AppUtils;

import intrinsics.CoroutineSingletons;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import lang.Unit;

import app.settings.operationmode.OperationModeHolder;

import scope.CoroutineScope;

import suspend.SuspendLambda;

import util.CoroutineUtils;

/**
 * Runs after a plan change is submitted: it clears the view state, dispatches the device update,
 * then shows the completion message.
 */
public final class DeviceSubmitCoroutine extends SuspendLambda implements Function2 {
    public final PricingPlanContext $contxt;
    public final GpsDevice $device;

    public DeviceSubmitCoroutine(PricingPlanContext pricingPlanContext, GpsDevice gpsDevice, Continuation continuation) {
        super(2, continuation);
        this.$contxt = pricingPlanContext;
        this.$device = gpsDevice;
    }

    @Override // suspend.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeviceSubmitCoroutine(this.$contxt, this.$device, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DeviceSubmitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // suspend.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // On failure nothing below runs, so no message is shown.
        CoroutineUtils.throwOnFailure(obj);
        ((BaseFragment) this.$contxt.view).clearState();
        OperationModeHolder useCase = this.$contxt.useCase;
        DeviceSettingAction action = new DeviceSettingAction(this.$device);
        // Uses the holder's scope and owner, so the update is not tied to this screen's lifecycle.
        ActionDispatcher.dispatch(useCase.scope, useCase.owner, action);
        AppUtils.showMessage(this.$contxt.view, R.string.SET_T03_MESSAGE);
        return Unit.INSTANCE;
    }
}
