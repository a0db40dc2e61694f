/*
 * Runs a stored callback once as a coroutine body; RecordAudioJob launches it on the IO dispatcher
 * when recording or saving throws.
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

public final class RecordErrorCallback extends SuspendLambda implements Function2 {
    /**
     * Invoked with no arguments; its return value is dropped and the coroutine completes with
     * Unit.
     */
    public final Function0 action;

    public RecordErrorCallback(Function0 function, Continuation continuation) {
        super(2, continuation);
        this.action = function;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RecordErrorCallback(this.action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs its body straight away
        // with Unit as the resume value.
        return ((RecordErrorCallback)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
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
