package app.gps.task;

import app.fragment.BaseFragment;

import retrofit2.Response;

/**
 * Coroutine body: passes response to handleResponse, then clearState; a null response is passed on
 * unchanged.
 */
public final class ShowDeviceErrorAction extends kh.i_2
implements ph.d_2 {
    public ShowDeviceErrorAction(PresenterContext presenterContext,
                                  Response response,
                                  ih.e_2 continuation) {
        super(2, continuation);
	this.presenter = presenterContext;
	this.response = response;
    }

    public final PresenterContext presenter;
    public final Response response;
    
    @Override
    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        // Copies the captured presenter and response; obj is ignored.
        return new ShowDeviceErrorAction(presenter, response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ShowDeviceErrorAction) create((ai.y_2) obj, (ih.e_2) obj1)).invokeSuspend(eh.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jh.a_2 coroutinesingletons = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);        
        ((BaseFragment)presenter.view).handleResponse(response);
        ((BaseFragment)presenter.view).clearState();

        return eh.v_2.a;
    }
}
