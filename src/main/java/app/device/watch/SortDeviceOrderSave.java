/*
 * A coroutine body that finishes the device-order screen: it shows the shared loading indicator,
 * clears the view's state, and pops the back stack. create rebuilds the lambda with the same
 * ShareData and dependencies for a new continuation. invoke runs the body at once with Unit and
 * returns Unit.
 */
package app.device.watch;

import app.settings.operationmode.OperationModeHolder;

import app.fragment.BaseFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

import kotlin.jvm.functions.Function2;

import app.device2.ShareData;

public final class SortDeviceOrderSave extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShareData $shareData;
    public final SortDeviceOrderDependencies $presenter;

    public SortDeviceOrderSave(ShareData shareData, SortDeviceOrderDependencies sortDeviceOrderDependencies, Continuation continuation) {
        super(2, continuation);
        this.$shareData = shareData;
        this.$presenter = sortDeviceOrderDependencies;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SortDeviceOrderSave(this.$shareData, this.$presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SortDeviceOrderSave sortDeviceOrderSave = (SortDeviceOrderSave) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sortDeviceOrderSave.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        { CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED; }
        // After a failed resume this rethrows, so no loading indicator is shown and no navigation
        // happens.
        kotlin.ResultKt.throwOnFailure(obj);
        this.$shareData.showLoading();
        ((BaseFragment) this.$presenter.view).clearState();
        OperationModeHolder deviceActionHandler = this.$presenter.navigation;
        // Leaves the screen using the holder's NavController (settings) together with its
        // savedState, the same pair that FragmentCallback passes to ActionDispatcher.
        NavController_ExtensionKtKt.resumedPopBackStack(deviceActionHandler.settings, deviceActionHandler.savedState);
        return Unit.INSTANCE;
    }
}
