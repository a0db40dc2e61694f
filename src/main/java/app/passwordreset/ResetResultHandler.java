package app.passwordreset;

import coroutines.CoroutineScope;

import com.prolificinteractive.materialcalendarview.l_2;

import app.fragment.BaseFragment;
import app.settings.operationmode.OperationModeHolder;

import navigation.NavDirections;

import lang.Unit;

import fenvalio.Item;

import continuations.Continuation;

import intrinsics.CoroutineSingletons;

import jp.co.oblato.miteneGPS.api.param.ListUsualFaq;

import lambdas.SuspendLambda;

import functions.Function2;

import results.CoroutineUtils;

import retrofit2.Response;

import dispatch.ActionDispatcher;

import network.ResponseChecker;

/**
 * Coroutine body that handles the FAQ-list response: on success it navigates to the inquiry
 * screen, otherwise it passes the response to the view's error handling.
 */
public final class ResetResultHandler extends SuspendLambda implements Function2 {
    public final PasswordResettingPresenter presenter;
    public final Response response;

    public ResetResultHandler(Response response, PasswordResettingPresenter presenter, Continuation completion) {
        super(2, completion);
        this.response = response;
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetResultHandler(response, presenter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh handler for each call, so the response and presenter captured at
        // construction are reused each time.
        ResetResultHandler resetResultHandler = (ResetResultHandler) create((CoroutineScope) scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        resetResultHandler.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        Response ret = this.response;
        // A null response compares as null rather than TRUE, so it takes the error branch and is
        // never read for a body.
        if (l_2.p(ret != null ? Boolean.valueOf(ResponseChecker.isSuccessful(ret)) : null, Boolean.TRUE)) {
            PasswordResettingPresenter passwordResettingPresenter = this.presenter;
            OperationModeHolder navigator = passwordResettingPresenter.navigator;
            ListUsualFaq.Response faqResponse = (ListUsualFaq.Response) ret.b;
            navigator.getClass();
            // 問い合わせ画面への遷移先を生成する
            NavDirections directions;
            // The variant flag picks which directions class is built; both receive faq 0 and the
            // same response body.
            switch (ExperimentFlags.variant.kind) {
                case 3:
                    directions = new ActionTransitionToInquiry(0, faqResponse);
                    break;
                default:
                    directions = new Item(0, faqResponse);
                    break;
            }
            ActionDispatcher.navigate(navigator.savedState, navigator.settings, directions);
        } else {
            ((BaseFragment) this.presenter.view).handleResponse(this.response);
        }
        ((BaseFragment) this.presenter.view).clearState();
        return Unit.INSTANCE;
    }
}
