/*
 * Runs on the success path of a presenter operation as a two-argument Kotlin suspend lambda: it
 * clears the presenter's view state and then passes true to the caller's callback. For each run,
 * create copies the captured presenter and callback into a new instance. invoke builds that
 * instance and runs its body at once, with no suspension point.
 */
package app.fenretec;

import app.fragment.BaseFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class CompleteCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FenreTecPresenter presenter;
    public final Function1 callback;

    public CompleteCoroutine(FenreTecPresenter fenreTecPresenter, Function1 function1, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.presenter = fenreTecPresenter;
        this.callback = function1;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CompleteCoroutine(this.presenter, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CompleteCoroutine coroutine = (CompleteCoroutine) create(obj, (kotlin.coroutines.Continuation) continuation);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any view state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        ((BaseFragment) this.presenter.view).clearState();
        this.callback.invoke(true);
        return Unit.INSTANCE;
    }
}
