/*
 * Coroutine body that handles a response whose body is a FAQ list. If ResponseChecker accepts it,
 * it builds an ActionTransitionToInquiry with faq 0 and that body, and hands it to navigation
 * through the presenter's navigator. Otherwise it passes the response to the fragment's
 * handleResponse. clearState runs after either branch. invoke creates a fresh instance and runs
 * the body at once.
 */
package app.passwordreset;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import app.fragment.BaseFragment;
import app.settings.operationmode.OperationModeHolder;

import androidx.navigation.NavDirections;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import jp.co.oblato.miteneGPS.api.param.ListUsualFaq;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import retrofit2.Response;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

import network.ResponseChecker;

public final class ResetResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PasswordResettingPresenter presenter;
    public final Response response;

    public ResetResultHandler(Response response, PasswordResettingPresenter presenter, Continuation completion) {
        super(2, completion);
        this.response = response;
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; response and presenter carry over to the new instance.
        return new ResetResultHandler(response, presenter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // scope must be a CoroutineScope or the cast throws; Unit is always returned.
        ResetResultHandler resetResultHandler = (ResetResultHandler) create((CoroutineScope) scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        resetResultHandler.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Response ret = this.response;
        // A null response maps to null, which is not equal to TRUE, so it takes the else branch
        // instead of throwing.
        if (Intrinsics.areEqual(ret != null ? Boolean.valueOf(ResponseChecker.isSuccessful(ret)) : null, Boolean.TRUE)) {
            PasswordResettingPresenter passwordResettingPresenter = this.presenter;
            OperationModeHolder navigator = passwordResettingPresenter.navigator;
            // Passed on as is; a missing body gives the action a null response.
            ListUsualFaq.Response faqResponse = (ListUsualFaq.Response) ret.body();
            // Throws NullPointerException here if navigator is null, before any navigation.
            navigator.getClass();
            // 問い合わせ画面への遷移先を生成する
            NavDirections directions;
            // ExperimentFlags.variant is always kind 3, the branch of this screen's directions:
            // faq 0 and the response body.
            directions = new ActionTransitionToInquiry(0, faqResponse);
            NavController_ExtensionKtKt.resumedNavigation(navigator.settings, navigator.savedState, directions);
        } else {
            ((BaseFragment) this.presenter.view).handleResponse(this.response);
        }
        ((BaseFragment) this.presenter.view).clearState();
        // The body never suspends, so Unit is returned directly.
        return Unit.INSTANCE;
    }
}
