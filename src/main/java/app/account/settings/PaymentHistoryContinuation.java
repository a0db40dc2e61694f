package app.account.settings;

import app.api.ResponseChecker;
import app.continuation.CompletionHandle;
import app.coroutines.TaskScope;
import app.fragment.BaseFragment;
import app.functions.TwoArgFunction;
import app.intrinsics.SuspendState;
import app.lang.UnitValue;
import app.navhelper.NavigationHelper;
import app.settings.operationmode.OperationModeHolder;
import app.suspendable.SuspendBlock;
import app.util.CoroutineUtils;

import java.util.List;

import jp.co.oblato.miteneGPS.api.param.ListSubscriptionCharge;
import jp.co.oblato.miteneGPS.data.navigation.PaymentInfoData;

import retrofit2.Response;

import lorbevan.NavArgsReader;

/**
 * Runs after the subscription charge request. On success it turns the charges into payment info
 * and opens the payment info screen.
 */
public final class PaymentHistoryContinuation extends SuspendBlock implements TwoArgFunction {

    public final Response response;

    public final SettingsPresenter presenter;

    public PaymentHistoryContinuation(Response response, SettingsPresenter presenter, CompletionHandle completion) {
        super(2, completion);
        this.response = response;
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);

        if (this.response != null && ResponseChecker.isSuccessful(this.response)) {
            PaymentInfoData.CREATOR creator = PaymentInfoData.CREATOR;
            ListSubscriptionCharge.Response charges = (ListSubscriptionCharge.Response) this.response.body();
            // A null body becomes a null list, which is passed to fromSubscriptionCharges as it
            // is.
            List list = charges != null ? charges.getCharges() : null;
            PaymentInfoData[] paymentInfo = creator.fromSubscriptionCharges(list);
            OperationModeHolder navigator = this.presenter.navigator;
            // The route is read here but does not affect which action is built.
            NavArgsReader route = FaqRouteFlags.route;
            ActionTransitionToPaymentInfo action = new ActionTransitionToPaymentInfo(paymentInfo);
            // Unlike the FAQ path, this always uses the payment info action.
            NavigationHelper.navigate(navigator.host, navigator.controller, action);
        } else {
            ((BaseFragment) this.presenter.view).handleResponse(this.response);
        }

        ((BaseFragment) this.presenter.view).clearState();
        // clearState runs on both paths, so the fragment state is cleared even after an error.
        return UnitValue.INSTANCE;
    }

    @Override
    public final CompletionHandle create(Object value, CompletionHandle completion) {
        return new PaymentHistoryContinuation(this.response, this.presenter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PaymentHistoryContinuation)this.create((TaskScope) scope, (CompletionHandle) completion)).invokeSuspend(UnitValue.INSTANCE);
    }
}
