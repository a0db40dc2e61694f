/*
 * Coroutine body that hands a Retrofit response to the operation-mode screen and then clears that
 * screen's state. create copies the context and response into a fresh instance for each run, and
 * invoke builds one and runs invokeSuspend at once. The view stored in the context must be a
 * BaseFragment, since both calls go through that cast.
 */
package app.settings.operationmode;

import app.fragment.BaseFragment;

import retrofit2.Response;

public final class HandleResponseAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final OperationModeContext context;
    public final Response response;

    public HandleResponseAction(OperationModeContext context, Response response, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.response = response;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new HandleResponseAction(this.context, this.response, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((HandleResponseAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, before anything touches the
        // screen.
        kotlin.ResultKt.throwOnFailure(obj);
        OperationModeContext context = this.context;
        ((BaseFragment) context.view).handleResponse(this.response);
        ((BaseFragment) context.view).clearState();
        return kotlin.Unit.INSTANCE;
    }
}
