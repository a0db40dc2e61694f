/*
 * Runs once a subscription request has answered. A successful response hands control to
 * DelegatingAction with kind 1, while a null or failed response goes to the screen's error
 * handling and then clears its state. create copies the captured response and presenter, and
 * invoke runs the body at once.
 */
package app.account.settings;


import network.ResponseChecker;
import kotlin.coroutines.Continuation;
import app.fragment.BaseFragment;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import retrofit2.Response;

public final class SubscriptionLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Response response;

    public final SettingsPresenter presenter;

    public SubscriptionLoadContinuation(Response response, SettingsPresenter presenter, Continuation completion) {
        super(2, completion);
        this.response = response;
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure result before the response is looked at.
        ResultKt.throwOnFailure(result);

        // A null response counts as a failure, so handleResponse may receive null.
        if (this.response != null && ResponseChecker.isSuccessful(this.response)) {
            // Clears the screen's state once it is resumed (DispatchLambda kind 13 on the fragment's scope).
            new DelegatingAction(1, this.presenter).invoke();
        } else {
            ((BaseFragment)presenter.view).handleResponse(this.response);
            ((BaseFragment) this.presenter.view).clearState();
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SubscriptionLoadContinuation(this.response, this.presenter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SubscriptionLoadContinuation)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
