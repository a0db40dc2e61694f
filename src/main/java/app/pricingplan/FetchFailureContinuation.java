/*
 * Runs on a coroutine once a response is in hand: it clears the fragment's transient state, then
 * passes the response to the fragment's handleResponse. create copies the captured dependencies
 * and response into a fresh instance for each run. invoke builds that instance and calls
 * invokeSuspend directly with Unit. The body has no suspending call, so it finishes in that one
 * pass and always returns Unit.
 */
package app.pricingplan;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.fragment.BaseFragment;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.util.CoroutineUtils;

import retrofit2.Response;

import kotlinx.coroutines.CoroutineScope;

public final class FetchFailureContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PricingPlanDependencies deps;
    public final Response response;

    public FetchFailureContinuation(PricingPlanDependencies deps, Response response, Continuation continuation) {
        super(2, continuation);
        this.deps = deps;
        this.response = response;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        FetchFailureContinuation fetchFailureContinuation = new FetchFailureContinuation(deps, response, completion);
        return fetchFailureContinuation;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        FetchFailureContinuation create = (FetchFailureContinuation) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        // Both casts assume view is a BaseFragment and throw ClassCastException otherwise. The
        // order of the two calls ensures the state is cleared before the response is handled.
        PricingPlanDependencies deps = this.deps;
        ((BaseFragment) deps.view).clearState();
        ((BaseFragment) deps.view).handleResponse(response);
        return Unit.INSTANCE;
    }
}
