/*
 * A coroutine body that calls clearState on the BaseFragment behind a TelleNexContext's view.
 * invoke copies it with create, runs it in one pass without suspending and returns Unit.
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

public final class RefreshTelleNexJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Every copy made by create shares this context; only its view is read.
     */
    public final TelleNexContext context;

    public RefreshTelleNexJob(TelleNexContext telleNexContext, Continuation continuation) {
        super(2, continuation);
        this.context = telleNexContext;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RefreshTelleNexJob(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RefreshTelleNexJob createParserJobContext = (RefreshTelleNexJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        createParserJobContext.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the input is rethrown here, so clearState is not reached. Any
        // TelleNexView that is not a BaseFragment makes the following cast throw
        // ClassCastException.
        ResultKt.throwOnFailure(result);
        ((BaseFragment) this.context.view).clearState();
        return Unit.INSTANCE;
    }
}
