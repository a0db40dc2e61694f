/*
 * A coroutine body that passes a TelleNexContext's view to CoroutineLauncher.showTelleNex. invoke
 * makes a fresh copy through create, runs it at once without suspending and returns Unit.
 */
package app.sydetec;

import launcher.CoroutineLauncher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ShowTelleNexJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Every copy made by create shares this context; only its view is read.
     */
    public final TelleNexContext context;

    public ShowTelleNexJob(TelleNexContext telleNexContext, Continuation continuation) {
        super(2, continuation);
        this.context = telleNexContext;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowTelleNexJob(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowTelleNexJob createrContext = (ShowTelleNexJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        createrContext.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the input is rethrown here, so showTelleNex is not called.
        ResultKt.throwOnFailure(result);
        CoroutineLauncher.showTelleNex(this.context.view);
        return Unit.INSTANCE;
    }
}
