/*
 * Hands a server response to the registration view on a coroutine and then clears the view's
 * state. It captures the presenter and the response, and each invoke creates a fresh copy and runs
 * it at once.
 */
package account.registration;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import retrofit2.Response;

import app.fragment.BaseFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ShowResponseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RegistrationPresenter presenter;
    public final Response response;

    public ShowResponseContinuation(RegistrationPresenter presenter, Continuation continuation, Response response) {
        super(2, continuation);
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is unused; the copy carries only the captured fields.
        return new ShowResponseContinuation(presenter, completion, response);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ShowResponseContinuation continuation = (ShowResponseContinuation) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit value = Unit.INSTANCE;
        continuation.invokeSuspend(value);
        return value;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the view sees the response.
        ResultKt.throwOnFailure($result);
        RegistrationPresenter presenter = this.presenter;
        RegistrationView view = presenter.view;
        // The response goes to the view without any null or success check.
        Response response = this.response;
        ((BaseFragment) view).handleResponse(response);
        ((BaseFragment) presenter.view).clearState();
        return Unit.INSTANCE;
    }
}
