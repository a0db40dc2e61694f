/*
 * Coroutine body that casts the presenter's view to BaseFragment and calls clearState, completing
 * in one step; a view of any other type throws ClassCastException.
 */
package app.cydelio;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.fragment.BaseFragment;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ViewRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CydeLioPresenter this$0;

    public ViewRefresher(CydeLioPresenter cydeLioPresenter, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cydeLioPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance sharing the same presenter, tied to the new continuation.
        return new ViewRefresher(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ViewRefresher) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, so clearState does not run.
        ResultKt.throwOnFailure(obj);
        ((BaseFragment) this.this$0.view).clearState();
        return Unit.INSTANCE;
    }
}
