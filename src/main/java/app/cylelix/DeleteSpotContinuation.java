/*
 * Coroutine body that clears the presenter's view state. create builds a new instance that carries
 * the same presenter and is bound to the given continuation, and invoke runs that copy at once.
 * invokeSuspend casts the presenter's view to BaseFragment and calls clearState on it.
 */
package app.cylelix;


import app.fragment.BaseFragment;

public final class DeleteSpotContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LorbeVanPresenter presenter;

    public DeleteSpotContinuation(LorbeVanPresenter lorbeVanPresenter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.presenter = lorbeVanPresenter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DeleteSpotContinuation(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a fresh copy straight through and returns kotlin.Unit.INSTANCE, ignoring
        // invokeSuspend's result.
        DeleteSpotContinuation next = (DeleteSpotContinuation) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        next.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume that carries a failure rethrows here, so clearState runs only after a
        // successful resume.
        kotlin.ResultKt.throwOnFailure(obj);

        // The view must be a BaseFragment; a view of any other type throws ClassCastException
        // here, before clearState is reached.
        final BaseFragment baseFragment = (BaseFragment) this.presenter.view;
        baseFragment.clearState();
        return kotlin.Unit.INSTANCE;
    }
}
