package app.gps.task;

import app.fragment.BaseFragment;

import com.prolificinteractive.materialcalendarview.l_2;

import dispatch.ActionDispatcher;

import app.evraro.DeviceActionHandler;

import jp.co.oblato.miteneGPS.api.param.DeviceNotification;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import retrofit2.Response;

/**
 * Coroutine body: a response passing ka.a_2.z opens notification settings for device, anything
 * else goes to handleResponse; clearState runs in both cases.
 */
public final class DeviceNotificationAction extends kh.i_2
implements ph.d_2 {   
    public DeviceNotificationAction(Response response,
				     PresenterContext presenter,
				     GpsDevice device,
				     ih.e_2 continuation) {
        super(2, continuation);
	this.response = response;
	this.presenter = presenter;
	this.device = device;
    }

    public final Response response;
    public final PresenterContext presenter;
    public final GpsDevice device;

    /**
     * Returns a fresh instance with the same captured arguments; obj is not used.
     */
    @Override
    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        return new DeviceNotificationAction(response, presenter, device, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // Runs the new instance with eh.v_2.a as the initial result.
        return ((DeviceNotificationAction) create((ai.y_2) obj, (ih.e_2) obj1)).invokeSuspend(eh.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jh.a_2 coroutinesingletons = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);

        // A null response takes the error branch and reaches handleResponse as null.
        if ((response != null) && ka.a_2.z(response)) { // 通知設定画面へ遷移
            DeviceNotification.Response result = (DeviceNotification.Response)response.b;
            // A null body skips navigation but still reaches clearState.
            if (result != null) {
	        DeviceActionHandler deviceRepo = presenter.deviceRepository;
	        GpsDevice device = this.device;
                l_2.y(device, "device");
                ActionTransitionToNotificationSetting action = new ActionTransitionToNotificationSetting(device, result);
                ActionDispatcher.dispatch(deviceRepo.navigator, deviceRepo.origin, action);
            }
	    
        } else {  // エラーハンドリング

            ((BaseFragment)presenter.view).handleResponse(response);
        }
        ((BaseFragment)presenter.view).clearState();
        return eh.v_2.a;
    }
}
