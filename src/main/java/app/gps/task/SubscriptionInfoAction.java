/*
 * Coroutine body that handles a subscription item info response for a device. A failed or missing
 * response goes to the view's error handling. A successful one with a body becomes a
 * SubscriptionItemInfoData of communication fee, tax, free period and voice message fee, which
 * goes with the device to the plan change function setting screen. Every path that returns ends by
 * clearing the view's state.
 */
package app.gps.task;

import app.fragment.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

import app.settings.operationmode.OperationModeHolder;

import jp.co.oblato.miteneGPS.api.param.SubscriptionItemInfo;
import jp.co.oblato.miteneGPS.data.navigation.SubscriptionItemInfoData;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import retrofit2.Response;

public final class SubscriptionInfoAction extends kotlin.coroutines.jvm.internal.SuspendLambda
implements kotlin.jvm.functions.Function2<Object, Object, Object> {  
    public SubscriptionInfoAction(Response response,
	    PresenterContext presenterContext,
	    GpsDevice device,
	    kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
	this.response = response;
	this.presenter = presenterContext;
	this.device = device;
    }

    public final Response response;
    public final PresenterContext presenter;
    public final GpsDevice device;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SubscriptionInfoAction(response,
					    presenter,
		device,
		continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((SubscriptionInfoAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutinesingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);        
        
        // The early return keeps body() from being called on a null or failed response.
        if ((this.response == null) || !(network.ResponseChecker.isSuccessful(this.response))) { // エラーハンドリング
        ((BaseFragment)presenter.view).handleResponse(this.response);
	((BaseFragment)presenter.view).clearState();
	return kotlin.Unit.INSTANCE;
	}
	// This local shadows the response field; from here on it holds the parsed body, and the field
	// is not read again.
	final SubscriptionItemInfo.Response response = (SubscriptionItemInfo.Response)this.response.body();
	// A successful response with a null body skips navigation and only clears state.
	if (response != null) {
	final OperationModeHolder deviceRepo = this.presenter.deviceRepository;
	final SubscriptionItemInfoData liveData = new SubscriptionItemInfoData(response.getCommunicationFee(),
        response.getTax(),
        response.getFreePeriod(),
        response.getVoiceMessageCommunicationFee());
        // Throws before any navigation if device is null.
        Intrinsics.checkNotNullParameter(this.device, "device");
        NavController_ExtensionKtKt.resumedNavigation(deviceRepo.settings, deviceRepo.savedState,
		    new ActionTransitionToPlanChangeFunctionSetting(this.device, liveData));
	}
        ((BaseFragment)presenter.view).clearState();

        return kotlin.Unit.INSTANCE;
    }
}
