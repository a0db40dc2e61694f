/*
 * Coroutine body that navigates to the ActionTransitionToTelleNexSetting destination for one
 * device id. Unlike the response-handling actions, it looks at no response and does not clear the
 * view's state, so each run navigates exactly once.
 */
package app.gps.task;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

import app.settings.operationmode.OperationModeHolder;

public final class RequestDeviceAction extends kotlin.coroutines.jvm.internal.SuspendLambda
implements kotlin.jvm.functions.Function2<Object, Object, Object> {   
    public RequestDeviceAction(PresenterContext presenterContext,
	   long deviceId,
				kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
	this.presenter = presenterContext;
	this.deviceId = deviceId;
    }

    public final PresenterContext presenter;
    public final long deviceId;
    
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies presenter and deviceId into a fresh instance bound to the given continuation.
        return new RequestDeviceAction(presenter, deviceId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
       return ((RequestDeviceAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj1)).invokeSuspend(kotlin.Unit.INSTANCE );
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutinesingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;	
        // A failed result is rethrown here, before any navigation happens.
        kotlin.ResultKt.throwOnFailure(obj);        

	// レンジ画面へ
	final OperationModeHolder deviceRepo = presenter.deviceRepository;
        // The id is passed through unchanged; nothing here checks that it names a known device.
        NavController_ExtensionKtKt.resumedNavigation(deviceRepo.settings, deviceRepo.savedState,
			new ActionTransitionToTelleNexSetting(this.deviceId));
        return kotlin.Unit.INSTANCE;
    }
}
