package account.registration;

import scope.CoroutineScope;

import unit.Unit;

import retrofit2.Response;

import app.fragment.BaseFragment;

import continuation.Continuation;
import coroutine.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import result.CoroutineUtils;

/**
 * Shows a failed response's error on the view and then stops the loading indicator.
 */
public final class ShowResponseContinuation extends SuspendLambda implements Function2 {
    public final RegistrationPresenter presenter;
    public final Response response;

    public ShowResponseContinuation(RegistrationPresenter presenter, Continuation continuation, Response response) {
        super(2, continuation);
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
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
        CoroutineUtils.throwOnFailure($result);
        RegistrationPresenter presenter = this.presenter;
        RegistrationView view = presenter.view;
        Response response = this.response;
        ((BaseFragment) view).showResponseError(response);
        ((BaseFragment) presenter.view).hideLoading();
        return Unit.INSTANCE;
    }
}
