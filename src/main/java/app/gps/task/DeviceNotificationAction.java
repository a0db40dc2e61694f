/*
 * Coroutine body that handles the result of a device notification request for a presenter. A
 * successful response with a body leads to navigation to the notification setting screen, carrying
 * the device and the parsed body. A missing or failed response goes to the view's handleResponse
 * instead. Every path that returns ends by clearing the view's state.
 */
package app.gps.task;

import app.fragment.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

import app.settings.operationmode.OperationModeHolder;

import jp.co.oblato.miteneGPS.api.param.DeviceNotification;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import retrofit2.Response;

public final class DeviceNotificationAction extends kotlin.coroutines.jvm.internal.SuspendLambda
implements kotlin.jvm.functions.Function2<Object, Object, Object> {   
    public DeviceNotificationAction(Response response,
				     PresenterContext presenter,
				     GpsDevice device,
				     kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
	this.response = response;
	this.presenter = presenter;
	this.device = device;
    }

    public final Response response;
    public final PresenterContext presenter;
    public final GpsDevice device;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies the captured response, presenter and device into a fresh instance bound to the
        // given continuation, so each run starts from the same inputs.
        return new DeviceNotificationAction(response, presenter, device, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // Runs the new instance with kotlin.Unit.INSTANCE as the initial result.
        return ((DeviceNotificationAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutinesingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when obj holds a failed result, so neither navigation nor
        // clearState runs in that case.
        kotlin.ResultKt.throwOnFailure(obj);

        // A null response also takes the error branch, so handleResponse may receive null.
        if ((response != null) && network.ResponseChecker.isSuccessful(response)) { // 通知設定画面へ遷移
            DeviceNotification.Response result = (DeviceNotification.Response)response.body();
            // A successful response with a null body neither navigates nor reports an error; only
            // clearState below runs.
            if (result != null) {
	        OperationModeHolder deviceRepo = presenter.deviceRepository;
	        GpsDevice device = this.device;
                Intrinsics.checkNotNullParameter(device, "device");
                ActionTransitionToNotificationSetting action = new ActionTransitionToNotificationSetting(device, result);
                // Navigation goes through the settings and savedState held by the presenter's
                // deviceRepository.
                NavController_ExtensionKtKt.resumedNavigation(deviceRepo.settings, deviceRepo.savedState, action);
            }
	    
        } else {  // エラーハンドリング

            ((BaseFragment)presenter.view).handleResponse(response);
        }
        ((BaseFragment)presenter.view).clearState();
        return kotlin.Unit.INSTANCE;
    }
}
