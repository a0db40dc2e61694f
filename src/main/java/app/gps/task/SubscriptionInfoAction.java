package app.gps.task;

import app.fragment.BaseFragment;

import com.prolificinteractive.materialcalendarview.l_2;

import dispatch.ActionDispatcher;

import app.evraro.DeviceActionHandler;

import jp.co.oblato.miteneGPS.api.param.SubscriptionItemInfo;
import jp.co.oblato.miteneGPS.data.navigation.SubscriptionItemInfoData;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import retrofit2.Response;

/**
 * A response passing ka.a_2.z opens the plan change setting for device with its fee data, anything
 * else goes to handleResponse; clearState runs on every path.
 */
public final class SubscriptionInfoAction extends kh.i_2
implements ph.d_2 {  
    public SubscriptionInfoAction(Response response,
	    PresenterContext presenterContext,
	    GpsDevice device,
	    ih.e_2 continuation) {
        super(2, continuation);
	this.response = response;
	this.presenter = presenterContext;
	this.device = device;
    }

    public final Response response;
    public final PresenterContext presenter;
    public final GpsDevice device;

    @Override
    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        return new SubscriptionInfoAction(response,
					    presenter,
		device,
		continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((SubscriptionInfoAction) create((ai.y_2) obj, (ih.e_2) obj1)).invokeSuspend(eh.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jh.a_2 coroutinesingletons = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);        
        
        // This branch returns early, so it calls clearState itself.
        if ((this.response == null) || !(ka.a_2.z(this.response))) { // エラーハンドリング
        ((BaseFragment)presenter.view).handleResponse(this.response);
	((BaseFragment)presenter.view).clearState();
	return eh.v_2.a;
	}
	// This local shadows the response field; from here on it is the body.
	final SubscriptionItemInfo.Response response = (SubscriptionItemInfo.Response)this.response.b;
	// A null body skips navigation but still clears state.
	if (response != null) {
	final DeviceActionHandler deviceRepo = this.presenter.deviceRepository;
	// Argument order: communication fee, tax, free period, voice message communication fee.
	final SubscriptionItemInfoData liveData = new SubscriptionItemInfoData(response.getCommunicationFee(),
        response.getTax(),
        response.getFreePeriod(),
        response.getVoiceMessageCommunicationFee());
        l_2.y(this.device, "device");
        ActionDispatcher.dispatch(deviceRepo.navigator, deviceRepo.origin,
		    new ActionTransitionToPlanChangeFunctionSetting(this.device, liveData));
	}
        ((BaseFragment)presenter.view).clearState();

        return eh.v_2.a;
    }
}
