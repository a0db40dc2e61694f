/*
 * Coroutine body that passes the retrofit Response it holds to handleResponse on owner.view, cast
 * to BaseFragment. create copies owner and response into a new instance bound to the given
 * continuation. invoke builds that instance, runs invokeSuspend immediately and returns Unit,
 * whatever the body yields.
 */
package cancel.confirm;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.fragment.BaseFragment;

import retrofit2.Response;

public final class ResponseCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CancelConfirmDependencies owner;
    public final Response response;

    /**
     * The response is fixed at construction, and every copy made by create carries the same one.
     */
    public ResponseCallbackCoroutine(CancelConfirmDependencies owner, Response response, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResponseCallbackCoroutine(owner, response, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ResponseCallbackCoroutine coroutine = (ResponseCallbackCoroutine) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the response reaches the view; owner.view must be a
        // BaseFragment or the cast throws.
        ResultKt.throwOnFailure(result);
        CancellationView view = this.owner.view;
        Response response = this.response;
        ((BaseFragment) view).handleResponse(response);
        return Unit.INSTANCE;
    }
}
