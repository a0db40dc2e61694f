/*
 * Closes the range editor's screen from a coroutine. invoke builds a fresh copy bound to the given
 * continuation through create and runs invokeSuspend once. That body rethrows any failure carried
 * in the resume value and otherwise passes the presenter's view to CoroutineLauncher.closeScreen.
 * Nothing suspends, so invoke always returns Unit.
 */
package rangeedit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import launcher.CoroutineLauncher;

public final class ClearRangeDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final EditTelleNexPresenter holder;
    
    public ClearRangeDataContinuation(EditTelleNexPresenter editTelleNexPresenter, Continuation continuation) {
        super(2, continuation);
        this.holder = editTelleNexPresenter;
    }
    
    /**
     * Only the presenter is carried into the copy; the scope argument is dropped.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearRangeDataContinuation(this.holder, continuation);
    }
    
    public final Object invoke(Object obj, Object obj2) {
        ClearRangeDataContinuation clearRangeDataContinuation = (ClearRangeDataContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearRangeDataContinuation.invokeSuspend(unit);
        return unit;
    }
    
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineLauncher.closeScreen(this.holder.view);
        return Unit.INSTANCE;
    }
}
