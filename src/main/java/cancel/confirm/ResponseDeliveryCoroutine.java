/*
 * Coroutine body that hands its stored retrofit Response to handleResponse on owner.view, cast to
 * BaseFragment. create binds a copy carrying the same owner and response to the given
 * continuation; invoke builds that copy, runs invokeSuspend with eh.v_2.a and returns eh.v_2.a.
 */
package cancel.confirm;

import app.fragment.BaseFragment;

import retrofit2.Response;

public final class ResponseDeliveryCoroutine extends kh.i_2 implements ph.d_2 {
    public final CancelConfirmDependencies owner;
    public final Response response;

    public ResponseDeliveryCoroutine(CancelConfirmDependencies owner, Response response, ih.e_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final ih.e_2 create(Object value, ih.e_2 completion) {
        return new ResponseDeliveryCoroutine(owner, response, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ResponseDeliveryCoroutine coroutine = (ResponseDeliveryCoroutine) create(value, (ih.e_2) completion);
        eh.v_2 unit = eh.v_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        jh.a_2 singletons = jh.a_2.COROUTINE_SUSPENDED;
        // The result first goes through q6.b_2.G0, and only then is the response passed on.
        q6.b_2.G0(result);
        CancellationView view = this.owner.view;
        Response response = this.response;
        ((BaseFragment) view).handleResponse(response);
        return eh.v_2.a;
    }
}
