package app.device.sync;

import androidx.lifecycle.q1_2;

import com.prolificinteractive.materialcalendarview.l_2;

import continuation.Continuation;

import coroutines.SuspendLambda;

import app.fragment.BaseFragment;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import navgraph.LifecycleScopeOwner;

import navgraph.SettingsEntry;

import navigation.ActionDispatcher;

import app.settings.operationmode.OperationModeHolder;

import scope.CoroutineScope;

import share.ShareData;

import unit.Unit;

import utils.CoroutineUtils;

/**
 * After a device update, hands the device back to the previous screen and leaves this one.
 */
public final class SaveDeviceNameCoroutine extends SuspendLambda implements Function2 {
    public final ShareData scope;

    public final GpsProfileDeps deps;

    public final GpsDevice device;

    public SaveDeviceNameCoroutine(ShareData scope, GpsProfileDeps deps, GpsDevice gpsDevice, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.deps = deps;
        this.device = gpsDevice;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveDeviceNameCoroutine(this.scope, this.deps, this.device, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveDeviceNameCoroutine coroutine = (SaveDeviceNameCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        this.scope.reset();
        GpsProfileDeps deps = this.deps;
        OperationModeHolder operationModeHolder = deps.navigation;
        GpsDevice gpsDevice = this.device;
        l_2.y(gpsDevice, "device");
        LifecycleScopeOwner lifecycleScopeOwner = operationModeHolder.settings;
        // The device is stored under the key device for the previous entry; with no entry or no
        // saved state it is dropped and the screen still closes.
        SettingsEntry entry = lifecycleScopeOwner.getPreferences();
        if (entry != null) {
            q1_2 savedState = entry.getLiveData();
            if (savedState != null) {
                savedState.f(gpsDevice, "device");
            }
        }
        // Runs after the device has been stored so the previous screen can read it.
        ActionDispatcher.clearBackStack(operationModeHolder.savedState, lifecycleScopeOwner);
        ((BaseFragment) deps.view).clearState();
        return Unit.INSTANCE;
    }
}
