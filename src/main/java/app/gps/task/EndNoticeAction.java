package app.gps.task;

import app.fragment.BaseFragment;

import jp.co.oblato.miteneGPS.api.param.EndNotice;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

/**
 * Clears the view state, then reports the frequency from the response body to callback.
 */
public final class EndNoticeAction extends kh.i_2
implements ph.d_2 {  
    public EndNoticeAction(PresenterContext presenterContext,
			    Function1 function,
			    Response response,
			    ih.e_2 continuation) {
        super(2, continuation);
	this.presenter = presenterContext;
        this.callback = function;
	this.response = response;
    }
    public final PresenterContext presenter;
    public final Function1 callback;    
    public final Response response;

    @Override
    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        return new EndNoticeAction(presenter,
                callback,
                response,
                continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((EndNoticeAction) create((ai.y_2) obj, (ih.e_2) obj1)).invokeSuspend(eh.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jh.a_2 coroutinesingletons = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);
        ((BaseFragment)presenter.view).clearState();
        // -1 is reported when the response or its body is null.
        int freq = -1;
        EndNotice.Response result = null;
        if (response != null) {
            result = (EndNotice.Response)response.b;
        }  
        if (result != null) {
	    freq = result.getFreq();
        }
        // callback runs exactly once per invocation, after clearState.
        callback.invoke(new Integer(freq));
        return eh.v_2.a;
    }
}
