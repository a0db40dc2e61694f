package app.fenretec;

import app.fragment.BaseFragment;

import eh.v_2;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

/**
 * Failure step for an accuracy update: shows the error, clears the view, then reports false.
 */
public final class FailureCoroutine extends kh.i_2 implements ph.d_2 {
    public final Response response;
    public final FenreTecPresenter presenter;
    public final Function1 callback;

    public FailureCoroutine(FenreTecPresenter fenreTecPresenter, Response response, Function1 function1, ih.e_2 continuation) {
        super(2, continuation);
        this.presenter = fenreTecPresenter;
        this.response = response;
        this.callback = function1;
    }

    @Override
    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        Function1 function1 = this.callback;
        return new FailureCoroutine(this.presenter, this.response, function1, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        FailureCoroutine coroutine = (FailureCoroutine) create(obj, (ih.e_2) continuation);
        coroutine.invokeSuspend(v_2.a);
        return v_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jh.a_2 coroutineSingletons = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);
        ((BaseFragment) this.presenter.view).handleResponse(this.response);
        ((BaseFragment) this.presenter.view).clearState();
        // The callback runs last, after the view is updated.
        this.callback.invoke(false);
        return v_2.a;
    }
}
