package app.settings.operationmode;

import app.fragment.BaseFragment;

import retrofit2.Response;

/**
 * Coroutine body that passes a network response to the view, then clears its state.
 */
public final class HandleResponseAction extends kh.i_2 implements ph.d_2 {
    public final OperationModeContext context;
    public final Response response;

    public HandleResponseAction(OperationModeContext context, Response response, ih.e_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.response = response;
    }

    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        return new HandleResponseAction(this.context, this.response, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((HandleResponseAction) create((ai.y_2) obj, (ih.e_2) obj2)).invokeSuspend(eh.v_2.a);
    }

    public final Object invokeSuspend(Object obj) {
        jh.a_2 suspended = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);
        OperationModeContext context = this.context;
        ((BaseFragment) context.view).handleResponse(this.response);
        ((BaseFragment) context.view).clearState();
        return eh.v_2.a;
    }
}
