package app.account.settings;

import app.api.ResponseChecker;
import app.continuation.CompletionHandle;
import app.coroutines.TaskScope;
import app.fragment.BaseFragment;
import app.functions.TwoArgFunction;
import app.intrinsics.SuspendState;
import app.lang.UnitValue;
import app.navhelper.NavigationHelper;
import app.navigation.NavigationAction;
import app.pricingplan.InquiryTransitionAction;
import app.settings.operationmode.OperationModeHolder;
import app.suspendable.SuspendBlock;
import app.util.CoroutineUtils;

import jp.co.oblato.miteneGPS.api.param.ListUsualFaq;

import retrofit2.Response;

/**
 * Runs after the FAQ list request. On success it navigates to the inquiry screen, otherwise it
 * hands the response to the fragment.
 */
public final class FaqNavigationContinuation extends SuspendBlock implements TwoArgFunction {
    public final Response response;
    public final SettingsPresenter presenter;

    public FaqNavigationContinuation(Response response, SettingsPresenter presenter, CompletionHandle completion) {
        super(2, completion);
        this.response = response;
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);

        // A null response counts as failure and goes to handleResponse.
        boolean success = this.response != null && ResponseChecker.isSuccessful(this.response);
        if (success) {
            OperationModeHolder navigator = presenter.navigator;
            // The body may be null; it is passed on to the action unchanged.
            ListUsualFaq.Response faq = (ListUsualFaq.Response) response.body();
            NavigationAction action;
            // The route flag picks which navigation action is used.
            switch (FaqRouteFlags.route.variant) {
                // Variant 1 uses this package's action, and any other variant uses
                // InquiryTransitionAction.
                case 1:
                    action = new ActionTransitionToInquiry(faq);
                    break;
                default:
                    action = new InquiryTransitionAction(faq);
                    break;
            }
            NavigationHelper.navigate(navigator.host, navigator.controller, action);
        } else {
            ((BaseFragment) presenter.view).handleResponse(response);
        }

        ((BaseFragment) presenter.view).clearState();
        // clearState runs on both the success and the failure path, before returning.
        return UnitValue.INSTANCE;
    }

    @Override
    public final CompletionHandle create(Object value, CompletionHandle completion) {
        return new FaqNavigationContinuation(response, presenter, completion);
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        // Builds a fresh copy bound to the given completion and runs it at once with Unit as the
        // result.
        FaqNavigationContinuation suspend = (FaqNavigationContinuation)
                create((TaskScope) object, (CompletionHandle) object1);
        UnitValue unit = UnitValue.INSTANCE;
        suspend.invokeSuspend(unit);
        return unit;
    }
}
