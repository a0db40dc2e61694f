package app.pricingplan;

import continuation.Continuation;

import core.Unit;

import app.fragment.BaseFragment;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import results.CoroutineUtils;

import retrofit2.Response;

import scope.CoroutineScope;

public final class FetchFailureContinuation extends SuspendLambda implements Function2 {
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
        PricingPlanDependencies deps = this.deps;
        ((BaseFragment) deps.view).clearState();
        ((BaseFragment) deps.view).handleResponse(response);
        return Unit.INSTANCE;
    }
}
