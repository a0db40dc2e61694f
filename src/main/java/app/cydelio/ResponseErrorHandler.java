/*
 * Coroutine body that hands a Retrofit response to the presenter's view for handling and then
 * calls clearState, in that order, in one step without suspending.
 */
package app.cydelio;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.fragment.BaseFragment;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import retrofit2.Response;

public final class ResponseErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CydeLioPresenter this$0;
    /**
     * Captured response, given to handleResponse exactly as received.
     */
    public final Response $response;

    /**
     * super(2, ...) declares the two-argument lambda shape that invoke relies on.
     */
    public ResponseErrorHandler(CydeLioPresenter cydeLioPresenter, Response response, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cydeLioPresenter;
        this.$response = response;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResponseErrorHandler(this.this$0, this.$response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ResponseErrorHandler) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value, so neither view call runs in that case.
        ResultKt.throwOnFailure(obj);
        ((BaseFragment) this.this$0.view).handleResponse(this.$response);
        ((BaseFragment) this.this$0.view).clearState();
        return Unit.INSTANCE;
    }
}
