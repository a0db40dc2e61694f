/*
 * Coroutine body that passes the captured response to the view's handleResponse. Unlike
 * ShowDeviceErrorAction, it leaves the view's state untouched, so any clearing is up to the
 * caller.
 */
package app.gps.task;

import app.fragment.BaseFragment;

import retrofit2.Response;

public final class ShowResponseErrorAction extends kotlin.coroutines.jvm.internal.SuspendLambda
implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public ShowResponseErrorAction(PresenterContext presenterContext,
    	Response response, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.presenter = presenterContext;
        this.response = response;
    }

    public final PresenterContext presenter;    
    public final Response response;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ShowResponseErrorAction(presenter, response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // Builds a new instance bound to the given continuation and runs it at once, with Unit as
        // the initial result.
        return ((ShowResponseErrorAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj1)).invokeSuspend(kotlin.Unit.INSTANCE );
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutinesingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so handleResponse is skipped.
        kotlin.ResultKt.throwOnFailure(obj);
        ((BaseFragment)presenter.view).handleResponse(response);         
	return kotlin.Unit.INSTANCE;
    }
}
