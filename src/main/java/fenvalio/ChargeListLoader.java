/*
 * Coroutine body that turns a charge-history HTTP response into a PaymentInfoData array and
 * reports the outcome through the two-argument callback done. The response, callback and presenter
 * are fixed at construction, and invoke copies them into a new instance through create and runs
 * invokeSuspend once. A successful response gives done(TRUE, array), and anything else lets the
 * presenter's view handle the response and gives done(FALSE, null).
 */
package fenvalio;

import java.util.List;

import app.fragment.BaseFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import network.ResponseChecker;
import kotlin.ResultKt;

import jp.co.oblato.miteneGPS.api.param.ListSubscriptionCharge;
import jp.co.oblato.miteneGPS.data.navigation.PaymentInfoData;

import retrofit2.Response;

public final class ChargeListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response response;
    public final Function2 done;
    public final FenvaLioPresenter presenter;

    public ChargeListLoader(Response response, Function2 done, FenvaLioPresenter presenter, Continuation continuation) {
        super(2, continuation);
        this.response = response;
        this.done = done;
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ChargeListLoader(this.response, this.done, this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ChargeListLoader loader = (ChargeListLoader) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Kotlin's throwOnFailure rethrows when the resume value is a failed Result.
        ResultKt.throwOnFailure(result);
        Function2 done = this.done;
        List list = null;
        Response response = this.response;
        // A null response takes the failure branch, so handleResponse can receive null.
        if (response != null && ResponseChecker.isSuccessful(response)) {
            PaymentInfoData.CREATOR creator = PaymentInfoData.CREATOR;
            ListSubscriptionCharge.Response body = (ListSubscriptionCharge.Response) response.body();
            // A successful response with no body passes a null list to fromSubscriptionCharges.
            List charges = body != null ? body.getPaymentHistoryList() : list;
            PaymentInfoData[] datas = creator.fromSubscriptionCharges(charges);
            done.invoke(Boolean.TRUE, datas);
        } else {
            ((BaseFragment) this.presenter.view).handleResponse(response);
            done.invoke(Boolean.FALSE, null);
        }
        return Unit.INSTANCE;
    }
}
