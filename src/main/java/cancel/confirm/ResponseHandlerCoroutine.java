package cancel.confirm;

import app.fragment.BaseFragment;

import retrofit2.Response;

/**
 * Passes a network response to the view on resumption; it never suspends, so it finishes in one
 * step.
 */
public final class ResponseHandlerCoroutine extends kh.i_2 implements ph.d_2 {
    public final CancelConfirmDependencies owner;
    public final Response response;

    public ResponseHandlerCoroutine(CancelConfirmDependencies owner, Response response, ih.e_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final ih.e_2 create(Object value, ih.e_2 completion) {
        return new ResponseHandlerCoroutine(owner, response, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A fresh instance is created per call so no state is shared between runs.
        ResponseHandlerCoroutine coroutine = (ResponseHandlerCoroutine) create(value, (ih.e_2) completion);
        eh.v_2 unit = eh.v_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        jh.a_2 singletons = jh.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the previous step failed, before the view is touched.
        q6.b_2.G0(result);
        CancellationView view = this.owner.view;
        Response response = this.response;
        ((BaseFragment) view).handleResponse(response);
        return eh.v_2.a;
    }
}
