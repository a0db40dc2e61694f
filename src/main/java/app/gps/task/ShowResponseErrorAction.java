package app.gps.task;

import app.fragment.BaseFragment;

import retrofit2.Response;

/**
 * Coroutine body that passes response to handleResponse; unlike the other actions it does not call
 * clearState.
 */
public final class ShowResponseErrorAction extends kh.i_2
implements ph.d_2 {
    public ShowResponseErrorAction(PresenterContext presenterContext,
    	Response response, ih.e_2 continuation) {
        super(2, continuation);
        this.presenter = presenterContext;
        this.response = response;
    }

    public final PresenterContext presenter;    
    public final Response response;

    @Override
    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        // Copies the captured presenter and response; obj is ignored.
        return new ShowResponseErrorAction(presenter, response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ShowResponseErrorAction) create((ai.y_2) obj, (ih.e_2) obj1)).invokeSuspend(eh.v_2.a );
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jh.a_2 coroutinesingletons = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);
        ((BaseFragment)presenter.view).handleResponse(response);         
	return eh.v_2.a;
    }
}
