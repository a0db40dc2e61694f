/*
 * Runs a stored callback once as a coroutine body; RecordAudioJob launches it when recording has
 * already stopped before any audio is read.
 */
package app.sync;

import base.Unit;
import continuations.Continuation;
import coroutines.CoroutineScope;
import functions.Function0;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import results.CoroutineUtils;
import suspending.SuspendLambda;

public final class NotRecordingCallback extends SuspendLambda implements Function2 {
    /**
     * Called with no arguments; its return value is dropped.
     */
    public final Function0 action;

    public NotRecordingCallback(Function0 function, Continuation continuation) {
        super(2, continuation);
        this.action = function;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NotRecordingCallback(this.action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh copy bound to the new continuation and runs its body at once
        // with Unit as the resume value.
        return ((NotRecordingCallback)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the callback then never runs.
        CoroutineUtils.throwOnFailure(result);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
