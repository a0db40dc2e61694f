/*
 * Runs on a coroutine after a price simulation response arrives. It clears the fragment's state
 * and, if the response has a body, navigates to the plan confirmation with the device, the plan
 * index and that body. The callback runs afterwards on both paths, unless an earlier step throws.
 * create copies all captured values into a new instance for each run. invoke calls invokeSuspend
 * directly with Unit, and the body never suspends.
 */
package app.pricingplan;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import navutil.ActionDispatcher;

import app.fragment.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import jp.co.oblato.miteneGPS.api.param.SimulateChangePricePlan;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.settings.operationmode.OperationModeHolder;

import app.util.CoroutineUtils;

import retrofit2.Response;

import kotlinx.coroutines.CoroutineScope;

import lorbevan.NavArgsReader;

public final class SimulatePriceContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // Retrofit's body() is null when no body was parsed, for example on an unsuccessful
        // response, and navigation is then skipped. The cast fails only if some other body type
        // came back.
        SimulateChangePricePlan.Response response = (SimulateChangePricePlan.Response) this.response.body();
        if (response != null) {
            ActionTransitionToPricingPlanSettingConfirmation action;
            OperationModeHolder holder = deps.navigation;
            // getClass() serves only as a null check. A null navigation throws
            // NullPointerException here, after clearState and before the callback runs.
            holder.getClass();
            GpsDevice device = this.device;
            // A null device throws here as well, so neither navigation nor the callback happens.
            Intrinsics.checkNotNullParameter(device, "device");
            NavArgsReader navArgs = Constants.flags;
            action = new ActionTransitionToPricingPlanSettingConfirmation(device, this.planIndex, response);
            // Navigation is requested through the holder's savedState and settings before the
            // callback runs.
            ActionDispatcher.navigate(holder.savedState, holder.settings, action);
        }
        // Runs whether or not the body was null, so whatever the callback does happens on both
        // paths.
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
