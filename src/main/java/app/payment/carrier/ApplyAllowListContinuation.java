/*
 * Coroutine body that runs once the allow-list request has returned, and it always clears the
 * fragment's loading state first. On a successful HTTP response it collects each entry's domain
 * into a String array. It then dispatches a carrier payment navigation action carrying that array
 * together with the device, pay type, invite flag, invite code and price plan. A null or
 * unsuccessful response goes to the view's common error handler instead. create copies the
 * captured values into a new instance, and invoke runs invokeSuspend on it once.
 */
package app.payment.carrier;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import java.util.ArrayList;
import java.util.Collection;

import app.fragment.BaseFragment;
import app.settings.operationmode.OperationModeHolder;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import navutil.ActionDispatcher;

import app.util.CoroutineUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import jp.co.oblato.miteneGPS.api.param.AllowList;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import retrofit2.Response;

/** 許可リスト取得のレスポンスを受け、成功時はドメイン一覧を付けてキャリア決済へ遷移する。 */
public final class ApplyAllowListContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * These captured inputs are copied unchanged into each instance made by create, and nothing
     * here checks the response for null before invokeSuspend.
     */
    public final PaymentRegistrationPresenter presenter;
    public final Response response;
    public final GpsDevice device;
    public final GpsDevice.PayType payType;
    public final int isInviteCodeEnable;
    public final String inviteCode;
    public final int pricePlan;

    public ApplyAllowListContinuation(PaymentRegistrationPresenter paymentRegistrationPresenter, Response response, GpsDevice gpsDevice, GpsDevice.PayType payType2, int i, String str, int i2, Continuation continuation) {
        super(2, continuation);
        this.presenter = paymentRegistrationPresenter;
        this.response = response;
        this.device = gpsDevice;
        this.payType = payType2;
        this.isInviteCodeEnable = i;
        this.inviteCode = str;
        this.pricePlan = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyAllowListContinuation(this.presenter, this.response, this.device, this.payType, this.isInviteCodeEnable, this.inviteCode, this.pricePlan, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ApplyAllowListContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        ((BaseFragment) this.presenter.view).clearState();
        if (this.response != null && this.response.isSuccessful()) {
            // The array starts empty, so a null body or a null allow list still navigates, just
            // with no domains.
            String[] strArr = new String[0];
            AllowList.Response response2 = (AllowList.Response) this.response.body();
            if (response2 != null) {
                Iterable<AllowList.Response.Domain> allowList = response2.getAllowList();
                if (allowList != null) {
                    // The list is presized to the iterable's size when known, else to 10, and the
                    // domains keep the order the response gives them.
                    Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(allowList, 10));
                    for (AllowList.Response.Domain domain : allowList) {
                        arrayList.add(domain.getDomain());
                    }
                    String[] strArr2 = (String[]) arrayList.toArray(new String[0]);
                    if (strArr2 != null) {
                        strArr = strArr2;
                    }
                }
            }
            OperationModeHolder serviceHelper = this.presenter.serviceHelper;
            serviceHelper.getClass();
            // These checks throw if device, payType or inviteCode is null, so navigation is
            // aborted by an exception rather than built with nulls.
            checkNotNullParameter(this.device, "device");
            checkNotNullParameter(this.payType, "carrierType");
            checkNotNullParameter(this.inviteCode, "inviteCode");
            ActionToLanlaBex direction = new ActionToLanlaBex(this.device, this.payType, strArr, this.isInviteCodeEnable, this.inviteCode, this.pricePlan);
            // Navigation goes through the helper's saved state and settings, not through a nav
            // controller held here.
            ActionDispatcher.dispatch(serviceHelper.savedState, serviceHelper.settings, direction);
        } else {
            ((BaseFragment) this.presenter.view).handleCommonError(this.response, false);
        }
        return Unit.INSTANCE;
    }
}
