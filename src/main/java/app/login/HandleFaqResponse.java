/*
 * Coroutine body that runs with the result of the FAQ request. On a successful response it opens
 * the inquiry screen with the response body; otherwise it hands the response to the fragment's
 * standard error handling. In both cases it then clears the fragment's state. invoke builds a
 * fresh copy through create and runs invokeSuspend once, and that run finishes without suspending.
 */
package app.login;

import app.fragment.BaseFragment;

import app.settings.operationmode.OperationModeHolder;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import jp.co.oblato.miteneGPS.api.param.ListUsualFaq;

import kotlin.Unit;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

import network.ResponseChecker;

import kotlin.ResultKt;

import retrofit2.Response;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HandleFaqResponse extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Response response;
    public final LoginPresenter presenter;

    public HandleFaqResponse(Response response, LoginPresenter loginPresenter, Continuation continuation) {
        super(2, continuation);
        this.response = response;
        this.presenter = loginPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HandleFaqResponse(this.response, this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HandleFaqResponse handleFaqResponse = (HandleFaqResponse) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handleFaqResponse.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        Response response = this.response;
        // A null response counts as a failure and reaches handleResponse as null.
        if (response != null ? ResponseChecker.isSuccessful(response) : false) {
            LoginPresenter loginPresenter = this.presenter;
            OperationModeHolder operationModeHolder = loginPresenter.navigator;
            // The body is passed as it is; the direction also accepts null.
            ListUsualFaq.Response response2 = (ListUsualFaq.Response) response.body();
            ActionTransitionToInquiry actionTransitionToInquiry = new ActionTransitionToInquiry(response2);
            // Navigation goes through the presenter's navigator holder, using its settings and
            // savedState fields.
            NavController_ExtensionKtKt.resumedNavigation(operationModeHolder.settings, operationModeHolder.savedState, actionTransitionToInquiry);
        } else {
            ((BaseFragment) this.presenter.view).handleResponse(response);
        }
        ((BaseFragment) this.presenter.view).clearState();
        return Unit.INSTANCE;
    }
}
