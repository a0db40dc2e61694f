/*
 * Passes an HTTP response to the price plan confirmation screen inside a coroutine. When it
 * starts, it rethrows a failed resume value, clears the view's state, and then lets the view
 * handle the captured Response. The body returns Unit without suspending.
 */
package pricingplan;

import kotlin.coroutines.Continuation;

import app.fragment.BaseFragment;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import retrofit2.Response;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class PricingResponseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PricingPlanContext $contxt;
    public final Response $response;

    public PricingResponseCoroutine(PricingPlanContext pricingPlanContext, Response response, Continuation continuation) {
        super(2, continuation);
        this.$contxt = pricingPlanContext;
        this.$response = response;
    }

    @Override // suspend.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance tied to the given continuation is built for each start, carrying the same
        // context and response.
        return new PricingResponseCoroutine(this.$contxt, this.$response, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds that fresh instance and runs its body at once, with Unit as the start
        // value.
        return ((PricingResponseCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // suspend.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((BaseFragment) this.$contxt.view).clearState();
        ((BaseFragment) this.$contxt.view).handleResponse(this.$response);
        return Unit.INSTANCE;
    }
}
