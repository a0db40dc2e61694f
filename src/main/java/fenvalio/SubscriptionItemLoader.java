/*
 * Coroutine body that turns a subscription item HTTP response into a SubscriptionItemInfoData and
 * reports the outcome through the two-argument callback done. A successful response gives
 * done(TRUE, data) with four fields read from the body, and a null or unsuccessful one has the
 * view show the error and gives done(FALSE, null). invoke runs it once on a fresh copy from
 * create.
 */
package fenvalio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import network.ResponseChecker;
import app.util.CoroutineUtils;
import views.GpsTopView;

import jp.co.oblato.miteneGPS.api.param.SubscriptionItemInfo;
import jp.co.oblato.miteneGPS.data.navigation.SubscriptionItemInfoData;

import retrofit2.Response;

public final class SubscriptionItemLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response response;
    public final Function2 done;
    public final FenvaLioPresenter presenter;

    public SubscriptionItemLoader(Response response, Function2 done, FenvaLioPresenter presenter, Continuation continuation) {
        super(2, continuation);
        this.response = response;
        this.done = done;
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SubscriptionItemLoader(this.response, this.done, this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SubscriptionItemLoader loader = (SubscriptionItemLoader) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        Function2 done = this.done;
        SubscriptionItemInfoData data = null;
        Response response = this.response;
        // A null response takes the error branch, so showResponseError can receive null.
        if (response != null && ResponseChecker.isSuccessful(response)) {
            SubscriptionItemInfo.Response body = (SubscriptionItemInfo.Response) response.body();
            // A successful response with a null body still counts as success, and done gets TRUE
            // and null.
            SubscriptionItemInfoData itemInfo = body != null ? new SubscriptionItemInfoData(body.getCommunicationFee(), body.getTax(), body.getFreePeriod(), body.getVoiceMessageCommunicationFee()) : data;
            done.invoke(Boolean.TRUE, itemInfo);
        } else {
            ((GpsTopView) this.presenter.view).showResponseError(response);
            done.invoke(Boolean.FALSE, null);
        }
        return Unit.INSTANCE;
    }
}
