/*
 * A coroutine body that passes a stored Retrofit Response to the BaseFragment behind a
 * TelleNexContext's view, which then handles it. invoke makes a fresh copy through create, runs it
 * in one pass and returns Unit. The context and response references are passed to each copy as
 * they are.
 */
package app.sydetec;

import app.fragment.BaseFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import retrofit2.Response;

public final class HandleResponseJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TelleNexContext context;
    public final Response response;

    public HandleResponseJob(TelleNexContext context, Response response, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.response = response;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HandleResponseJob(this.context, this.response, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        HandleResponseJob handleResponseJobContext = (HandleResponseJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        handleResponseJobContext.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the input is rethrown before the view is touched. The cast on the
        // next line needs the view to be a BaseFragment; any other view throws ClassCastException.
        ResultKt.throwOnFailure(result);
        ((BaseFragment) this.context.view).handleResponse(this.response);
        return Unit.INSTANCE;
    }
}
