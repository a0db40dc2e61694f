/*
 * Coroutine body that delivers the retrofit Response fixed at construction to handleResponse on
 * owner.view, cast to BaseFragment. create copies owner and response into a new instance bound to
 * the given continuation. invoke builds that instance, runs invokeSuspend directly and returns
 * Unit, ignoring the body's return value.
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

public final class ResponseHandlerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CancelConfirmDependencies owner;
    public final Response response;

    public ResponseHandlerCoroutine(CancelConfirmDependencies owner, Response response, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each copy shares the same owner and response objects, so several runs all report the
        // same response.
        return new ResponseHandlerCoroutine(owner, response, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ResponseHandlerCoroutine coroutine = (ResponseHandlerCoroutine) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the view sees the response; owner.view must be a
        // BaseFragment or the cast throws.
        ResultKt.throwOnFailure(result);
        CancellationView view = this.owner.view;
        Response response = this.response;
        ((BaseFragment) view).handleResponse(response);
        return Unit.INSTANCE;
    }
}
