package app.cydelio;

import continuations.Continuation;
import core.Unit;
import coroutines.CoroutineScope;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import launcher.CoroutineLauncher;
import results.CoroutineUtils;

/**
 * Hides the progress indicator on the presenter's view. It should be launched on a dispatcher that
 * may touch the view.
 */
public final class ProgressHider extends SuspendLambda implements Function2 {
    public final CydeLioPresenter this$0;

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
        CoroutineUtils.throwOnFailure(obj);
        CoroutineLauncher.hideProgress(this.this$0.view);
        return Unit.INSTANCE;
    }
}
