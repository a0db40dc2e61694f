package app.account.settings;

import network.ResponseChecker;
import kotlin.coroutines.Continuation;
import app.fragment.BaseFragment;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;
import androidx.navigation.NavDirections;
import app.settings.operationmode.OperationModeHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import jp.co.oblato.miteneGPS.api.param.ListUsualFaq;

import retrofit2.Response;

/**
 * Runs after the FAQ list request. On success it navigates to the inquiry screen, otherwise it
 * hands the response to the fragment.
 */
public final class FaqNavigationContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response response;
    public final SettingsPresenter presenter;

    public FaqNavigationContinuation(Response response, SettingsPresenter presenter, Continuation completion) {
        super(2, completion);
        this.response = response;
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // A null response counts as failure and goes to handleResponse.
        boolean success = this.response != null && ResponseChecker.isSuccessful(this.response);
        if (success) {
            OperationModeHolder navigator = presenter.navigator;
            // The body may be null; it is passed on to the action unchanged.
            ListUsualFaq.Response faq = (ListUsualFaq.Response) response.body();
            // FaqRouteFlags.route's variant is 1: this package's action (else InquiryTransitionAction).
            NavDirections action = new ActionTransitionToInquiry(faq);
            NavController_ExtensionKtKt.resumedNavigation(navigator.settings, navigator.savedState, action);
        } else {
            ((BaseFragment) presenter.view).handleResponse(response);
        }

        ((BaseFragment) presenter.view).clearState();
        // clearState runs on both the success and the failure path, before returning.
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FaqNavigationContinuation(response, presenter, completion);
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        // Builds a fresh copy bound to the given completion and runs it at once with Unit as the
        // result.
        FaqNavigationContinuation suspend = (FaqNavigationContinuation)
                create(object, (Continuation) object1);
        Unit unit = Unit.INSTANCE;
        suspend.invokeSuspend(unit);
        return unit;
    }
}
