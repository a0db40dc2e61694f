/*
 * Runs on the failure path as a two-argument suspend lambda: it hands the failed Retrofit response
 * to the presenter's view, clears the view's state, then passes false to the callback. The
 * presenter, response and callback are captured at construction and copied by create for each run.
 * invoke runs the body directly and returns Unit.
 */
package app.fenretec;

import app.fragment.BaseFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

public final class FailureCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Response response;
    public final FenreTecPresenter presenter;
    public final Function1 callback;

    public FailureCoroutine(FenreTecPresenter fenreTecPresenter, Response response, Function1 function1, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.presenter = fenreTecPresenter;
        this.response = response;
        this.callback = function1;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        Function1 function1 = this.callback;
        return new FailureCoroutine(this.presenter, this.response, function1, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        FailureCoroutine coroutine = (FailureCoroutine) create(obj, (kotlin.coroutines.Continuation) continuation);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed value, so a failed resume never reaches the
        // view.
        kotlin.ResultKt.throwOnFailure(obj);
        ((BaseFragment) this.presenter.view).handleResponse(this.response);
        ((BaseFragment) this.presenter.view).clearState();
        this.callback.invoke(false);
        return Unit.INSTANCE;
    }
}
