/*
 * Runs once a FAQ request has answered. On a successful response it builds the inquiry navigation
 * action from the body and navigates the settings controller; any other response goes to the
 * screen's error handling. Both paths end by clearing the screen's state. The response and
 * presenter are captured at construction and reused by create, and invoke runs the whole body at
 * once with Unit.
 */
package app.account.settings;

import network.ResponseChecker;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.fragment.BaseFragment;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;
import androidx.navigation.NavDirections;
import app.pricingplan.InquiryTransitionAction;
import app.settings.operationmode.OperationModeHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import jp.co.oblato.miteneGPS.api.param.ListUsualFaq;

import retrofit2.Response;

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
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine resumed with one, before any response is read.
        ResultKt.throwOnFailure(result);

        boolean success = this.response != null && ResponseChecker.isSuccessful(this.response);
        if (success) {
            OperationModeHolder navigator = presenter.navigator;
            // The body is cast without a null check and passed on as it is.
            ListUsualFaq.Response faq = (ListUsualFaq.Response) response.body();
            NavDirections action;
            // The route flag picks which navigation action is used.
            switch (FaqRouteFlags.route.variant) {
                // Only variant 1 uses ActionTransitionToInquiry; every other value falls through
                // to InquiryTransitionAction.
                case 1:
                    action = new ActionTransitionToInquiry(faq);
                    break;
                default:
                    action = new InquiryTransitionAction(faq);
                    break;
            }
            NavController_ExtensionKtKt.resumedNavigation(navigator.settings, navigator.savedState, action);
        } else {
            ((BaseFragment) presenter.view).handleResponse(response);
        }

        ((BaseFragment) presenter.view).clearState();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FaqNavigationContinuation(response, presenter, completion);
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        FaqNavigationContinuation suspend = (FaqNavigationContinuation)
                create((CoroutineScope) object, (Continuation) object1);
        // The fresh instance runs to its end here, and invoke returns Unit unless invokeSuspend
        // throws.
        Unit unit = Unit.INSTANCE;
        suspend.invokeSuspend(unit);
        return unit;
    }
}
