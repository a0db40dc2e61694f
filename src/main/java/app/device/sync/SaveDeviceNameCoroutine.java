/*
 * Coroutine body that resets ShareData, hands the device back to the previous back stack entry
 * through its SavedStateHandle under the key device, pops the back stack and clears the view's
 * state. create and invoke rebuild the instance with the same captured values and run it without
 * suspending.
 */
package app.device.sync;

import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.fragment.BaseFragment;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import androidx.navigation.NavController;

import androidx.navigation.NavBackStackEntry;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

import app.settings.operationmode.OperationModeHolder;

import kotlinx.coroutines.CoroutineScope;

import app.device2.ShareData;

import kotlin.Unit;

import kotlin.ResultKt;

public final class SaveDeviceNameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // A new instance tied to the given continuation runs at once; the result is always Unit.
        SaveDeviceNameCoroutine coroutine = (SaveDeviceNameCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.scope.reset();
        GpsProfileDeps deps = this.deps;
        OperationModeHolder operationModeHolder = deps.navigation;
        GpsDevice gpsDevice = this.device;
        // device must be non-null; a null value throws here, before anything is written to the
        // back stack.
        Intrinsics.checkNotNullParameter(gpsDevice, "device");
        NavController lifecycleScopeOwner = operationModeHolder.settings;
        // With no previous entry, or no SavedStateHandle, the device is not passed back, but the
        // pop still happens.
        NavBackStackEntry entry = lifecycleScopeOwner.getPreviousBackStackEntry();
        if (entry != null) {
            SavedStateHandle savedState = entry.getSavedStateHandle();
            if (savedState != null) {
                savedState.set("device", gpsDevice);
            }
        }
        // The value is set before popping, while the previous entry is still reachable through
        // getPreviousBackStackEntry.
        NavController_ExtensionKtKt.resumedPopBackStack(lifecycleScopeOwner, operationModeHolder.savedState);
        ((BaseFragment) deps.view).clearState();
        return Unit.INSTANCE;
    }
}
