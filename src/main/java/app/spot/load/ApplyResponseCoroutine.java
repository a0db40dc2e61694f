package app.spot.load;

import ai.y_2;

import app.fragment.BaseFragment;

import eh.v_2;

import retrofit2.Response;

public final class ApplyResponseCoroutine extends kh.i_2 implements ph.d_2 {
    public final LorbeVanPresenter presenter;
    public final Response response;

    public ApplyResponseCoroutine(LorbeVanPresenter presenter, Response response, ih.e_2 continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        return new ApplyResponseCoroutine(this.presenter, this.response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyResponseCoroutine) create((y_2) obj, (ih.e_2) obj2)).invokeSuspend(v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jh.a_2 coroutineSingletons = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);
        ((BaseFragment) this.presenter.view).clearState();
        ((BaseFragment) this.presenter.view).handleResponse(this.response);
        return v_2.a;
    }
}
