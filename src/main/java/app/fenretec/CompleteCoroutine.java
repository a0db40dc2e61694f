package app.fenretec;

import app.fragment.BaseFragment;

import eh.v_2;

import kotlin.jvm.functions.Function1;

/**
 * Completion step after a successful accuracy update: clears the view, then reports true.
 */
public final class CompleteCoroutine extends kh.i_2 implements ph.d_2 {
    public final FenreTecPresenter presenter;
    public final Function1 callback;

    public CompleteCoroutine(FenreTecPresenter fenreTecPresenter, Function1 function1, ih.e_2 continuation) {
        super(2, continuation);
        this.presenter = fenreTecPresenter;
        this.callback = function1;
    }

    @Override
    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        return new CompleteCoroutine(this.presenter, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs the body at once and returns without suspending.
        CompleteCoroutine coroutine = (CompleteCoroutine) create(obj, (ih.e_2) continuation);
        coroutine.invokeSuspend(v_2.a);
        return v_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jh.a_2 coroutineSingletons = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);
        ((BaseFragment) this.presenter.view).clearState();
        this.callback.invoke(true);
        return v_2.a;
    }
}
