/*
 * A coroutine body that passes the saved state and settings held by a TelleNexContext's
 * OperationModeHolder to ActionDispatcher.popBackStack. invoke copies it with create, runs it in
 * one pass without suspending and returns Unit.
 */
package app.sydetec;

import app.settings.operationmode.OperationModeHolder;
import navutil.ActionDispatcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ShowErrorJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TelleNexContext context;

    public ShowErrorJob(TelleNexContext telleNexContext, Continuation continuation) {
        super(2, continuation);
        this.context = telleNexContext;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowErrorJob(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowErrorJob create = (ShowErrorJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Both arguments are read from the holder when the job runs, not when it was created, so
        // they reflect any changes made to the holder in between.
        OperationModeHolder deviceActionHandler = this.context.data;
        ActionDispatcher.popBackStack(deviceActionHandler.savedState, deviceActionHandler.settings);
        return Unit.INSTANCE;
    }
}
