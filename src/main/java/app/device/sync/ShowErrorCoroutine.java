/*
 * Coroutine body that passes a Retrofit Response to the view's handleResponse and then clears the
 * view's state, both through a cast to BaseFragment. create copies deps and response into a new
 * instance, and invoke runs it at once without suspending and returns Unit.
 */
package app.device.sync;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.fragment.BaseFragment;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import retrofit2.Response;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

public final class ShowErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GpsProfileDeps deps;

    public final Response response;

    public ShowErrorCoroutine(GpsProfileDeps deps, Response response, Continuation continuation) {
        super(2, continuation);
        this.deps = deps;
        this.response = response;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowErrorCoroutine(this.deps, this.response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        ShowErrorCoroutine coroutine = (ShowErrorCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, so neither handleResponse nor clearState runs.
        ResultKt.throwOnFailure(obj);
        ((BaseFragment) this.deps.view).handleResponse(this.response);
        ((BaseFragment) this.deps.view).clearState();
        return Unit.INSTANCE;
    }
}
