/*
 * Coroutine body that, when run, casts the presenter's view to BaseFragment and calls clearState
 * on it, finishing in one step without suspending; any other view type throws ClassCastException.
 */
package app.cydelio;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.fragment.BaseFragment;
import kotlin.ResultKt;

public final class ProgressHider extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CydeLioPresenter this$0;

    /**
     * Only the presenter is captured; create passes it to each fresh instance.
     */
    public ProgressHider(CydeLioPresenter cydeLioPresenter, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cydeLioPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressHider(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ProgressHider) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in by the resume value is rethrown here, before the view is touched.
        ResultKt.throwOnFailure(obj);
        ((BaseFragment) this.this$0.view).clearState();
        return Unit.INSTANCE;
    }
}
