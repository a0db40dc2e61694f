/*
 * Coroutine body that turns an end notice response into a number for a callback. It clears the
 * view's state first, then reads freq from the response body and passes it to callback. It uses -1
 * when the response or its body is null.
 */
package app.gps.task;

import app.fragment.BaseFragment;

import jp.co.oblato.miteneGPS.api.param.EndNotice;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

public final class EndNoticeAction extends kotlin.coroutines.jvm.internal.SuspendLambda
implements kotlin.jvm.functions.Function2<Object, Object, Object> {  
    public EndNoticeAction(PresenterContext presenterContext,
			    Function1 function,
			    Response response,
			    kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
	this.presenter = presenterContext;
        this.callback = function;
	this.response = response;
    }
    public final PresenterContext presenter;
    public final Function1 callback;    
    public final Response response;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new EndNoticeAction(presenter,
                callback,
                response,
                continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((EndNoticeAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutinesingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before clearState, so the callback is not invoked.
        kotlin.ResultKt.throwOnFailure(obj);
        ((BaseFragment)presenter.view).clearState();
        // -1 is what the callback gets when nothing can be read: a null response gives -1, and a
        // body whose freq is 30 gives 30.
        int freq = -1;
        EndNotice.Response result = null;
        if (response != null) {
            result = (EndNotice.Response)response.body();
        }  
        if (result != null) {
	    freq = result.getFreq();
        }
        callback.invoke(new Integer(freq));
        return kotlin.Unit.INSTANCE;
    }
}
