package app.cylelix;

import eh.v_2;

import app.fragment.BaseFragment;

import retrofit2.Response;

/**
 * Hands the stored Retrofit response to the view's handleResponse. The view must be a
 * BaseFragment.
 */
public final class ResponseContinuation extends kh.i_2 implements ph.d_2 {
    public final LorbeVanPresenter presenter;
    public final Response response;

    public ResponseContinuation(LorbeVanPresenter lorbeVanPresenter, Response response, ih.e_2 continuation) {
        super(2, continuation);
        this.presenter = lorbeVanPresenter;
        this.response = response;
    }
    
    @Override
    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        return new ResponseContinuation(this.presenter, this.response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy carrying the same presenter and response. Always returns v_2.a,
        // whatever invokeSuspend yields.
        ResponseContinuation next = (ResponseContinuation) create(obj, (ih.e_2) obj2);
        v_2 unit = v_2.a;
        next.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jh.a_2 coroutineSuspended = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);
        LorbeVanView view = this.presenter.view;
        Response response = this.response;
        ((BaseFragment) view).handleResponse(response);
        return v_2.a;
    }
}
