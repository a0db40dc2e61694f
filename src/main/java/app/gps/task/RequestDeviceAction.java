package app.gps.task;

import dispatch.ActionDispatcher;

import app.evraro.DeviceActionHandler;

/**
 * Opens the watch range setting for deviceId; no response is involved, so there is no error branch
 * and no clearState.
 */
public final class RequestDeviceAction extends kh.i_2
implements ph.d_2 {   
    public RequestDeviceAction(PresenterContext presenterContext,
	   long deviceId,
				ih.e_2 continuation) {
        super(2, continuation);
	this.presenter = presenterContext;
	this.deviceId = deviceId;
    }

    public final PresenterContext presenter;
    public final long deviceId;
    
    @Override
    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        return new RequestDeviceAction(presenter, deviceId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
       return ((RequestDeviceAction) create((ai.y_2) obj, (ih.e_2) obj1)).invokeSuspend(eh.v_2.a );
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jh.a_2 coroutinesingletons = jh.a_2.COROUTINE_SUSPENDED;	
        q6.b_2.G0(obj);        

	// レンジ画面へ
	final DeviceActionHandler deviceRepo = presenter.deviceRepository;
        // Dispatched through the handler's navigator and origin, like the other actions.
        ActionDispatcher.dispatch(deviceRepo.navigator, deviceRepo.origin,
			new ActionTransitionToTelleNexSetting(this.deviceId));
        return eh.v_2.a;
    }
}
