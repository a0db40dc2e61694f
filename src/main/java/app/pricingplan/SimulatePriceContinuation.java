package app.pricingplan;

import com.prolificinteractive.materialcalendarview.l_2;

import continuation.Continuation;

import core.Unit;

import dispatch.ActionDispatcher;

import app.fragment.BaseFragment;

import functions.Function0;
import functions.Function2;

import intrinsics.CoroutineSingletons;

import jp.co.oblato.miteneGPS.api.param.SimulateChangePricePlan;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import lambdas.SuspendLambda;

import app.settings.operationmode.OperationModeHolder;

import results.CoroutineUtils;

import retrofit2.Response;

import scope.CoroutineScope;

import lorbevan.NavArgsReader;

public final class SimulatePriceContinuation extends SuspendLambda implements Function2 {
    public final PricingPlanDependencies deps;
    public final Response response;
    public final Function0 callback;
    public final GpsDevice device;
    public final int planIndex;

    public SimulatePriceContinuation(PricingPlanDependencies deps, Response response, Function0 function0, GpsDevice device, int planIndex, Continuation continuation) {
        super(2, continuation);
        this.deps = deps;
        this.response = response;
        this.callback = function0;
        this.device = device;
        this.planIndex = planIndex;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SimulatePriceContinuation simulatePriceContinuation = new SimulatePriceContinuation(deps, response, callback, device, planIndex, completion);
        return simulatePriceContinuation;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SimulatePriceContinuation create = (SimulatePriceContinuation) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        PricingPlanDependencies deps = this.deps;
        ((BaseFragment) deps.view).clearState();
        SimulateChangePricePlan.Response response = (SimulateChangePricePlan.Response) this.response.b;
        if (response != null) {
            ActionTransitionToPricingPlanSettingConfirmation action;
            OperationModeHolder holder = deps.navigation;
            holder.getClass();
            GpsDevice device = this.device;
            l_2.y(device, "device");
            NavArgsReader navArgs = Constants.flags;
            action = new ActionTransitionToPricingPlanSettingConfirmation(device, this.planIndex, response);
            ActionDispatcher.navigate(holder.savedState, holder.settings, action);
        }
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
