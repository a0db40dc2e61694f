package app.device.watch;

import action.DeviceActionHandler;

import app.fragment.BaseFragment;

import eh.Unit;

import ih.Continuation;

import jh.CoroutineSingletons;

import kh.SuspendLambda;

import navigation.ActionDispatcher;

import ph.Function2;

import share.ShareData;

/**
 * Coroutine body run after a successful order save: it refreshes shared device data, clears the
 * busy state, then leaves the screen.
 */
public final class SortDeviceOrderSave extends SuspendLambda implements Function2 {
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
        q6.b_2.G0(obj);
        // The refresh comes before the pop so the previous screen finds the new order.
        this.$shareData.refresh();
        ((BaseFragment) this.$presenter.view).clearState();
        DeviceActionHandler deviceActionHandler = this.$presenter.navigation;
        ActionDispatcher.popBack(deviceActionHandler.lifecycleOwner, deviceActionHandler.navController);
        return Unit.INSTANCE;
    }
}
