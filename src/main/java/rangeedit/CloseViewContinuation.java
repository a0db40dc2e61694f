/*
 * Clears the range editor view's state from a coroutine. invokeSuspend rethrows any failure in its
 * resume value, then casts the presenter's view to BaseFragment and calls clearState. invoke
 * builds a fresh copy for the given continuation and runs it at once, returning Unit, since
 * nothing suspends.
 */
package rangeedit;

import app.fragment.BaseFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CloseViewContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final EditTelleNexPresenter holder;
    
    public CloseViewContinuation(EditTelleNexPresenter editTelleNexPresenter, Continuation continuation) {
        super(2, continuation);
        this.holder = editTelleNexPresenter;
    }
    
    public final Continuation create(Object obj, Continuation continuation) {
        return new CloseViewContinuation(this.holder, continuation);
    }
    
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScope, or a second that is not a Continuation,
        // fails here with ClassCastException.
        CloseViewContinuation closeViewContinuation = (CloseViewContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        closeViewContinuation.invokeSuspend(unit);
        return unit;
    }
    
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ((BaseFragment) this.holder.view).clearState();
        return Unit.INSTANCE;
    }
}
