/*
 * Runs once a subscription charge request has answered. For a successful response, the payment
 * history list is turned into PaymentInfoData entries and the settings controller navigates to the
 * payment info action with them; any other response goes to the screen's error handling. The
 * screen's state is cleared on both paths. create copies the captured response and presenter onto
 * a new completion, and invoke runs the body straight away.
 */
package app.account.settings;

import network.ResponseChecker;
import kotlin.coroutines.Continuation;
import app.fragment.BaseFragment;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;
import app.settings.operationmode.OperationModeHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import java.util.List;

import jp.co.oblato.miteneGPS.api.param.ListSubscriptionCharge;
import jp.co.oblato.miteneGPS.data.navigation.PaymentInfoData;

import retrofit2.Response;

public final class PaymentHistoryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Response response;

    public final SettingsPresenter presenter;

    public PaymentHistoryContinuation(Response response, SettingsPresenter presenter, Continuation completion) {
        super(2, completion);
        this.response = response;
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // A null response counts as a failure and is passed to handleResponse as it is.
        if (this.response != null && ResponseChecker.isSuccessful(this.response)) {
            PaymentInfoData.CREATOR creator = PaymentInfoData.CREATOR;
            ListSubscriptionCharge.Response charges = (ListSubscriptionCharge.Response) this.response.body();
            // A null body yields a null list, which is handed to fromSubscriptionCharges instead
            // of ending the flow here.
            List list = charges != null ? charges.getPaymentHistoryList() : null;
            PaymentInfoData[] paymentInfo = creator.fromSubscriptionCharges(list);
            OperationModeHolder navigator = this.presenter.navigator;
            ActionTransitionToPaymentInfo action = new ActionTransitionToPaymentInfo(paymentInfo);
            NavController_ExtensionKtKt.resumedNavigation(navigator.settings, navigator.savedState, action);
        } else {
            ((BaseFragment) this.presenter.view).handleResponse(this.response);
        }

        ((BaseFragment) this.presenter.view).clearState();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PaymentHistoryContinuation(this.response, this.presenter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Returns whatever invokeSuspend returns, which is Unit unless it throws.
        return ((PaymentHistoryContinuation)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
