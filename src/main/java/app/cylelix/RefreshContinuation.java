/*
 * Coroutine body that calls showLoading on a captured ShareData and then passes the settings and
 * savedState of the presenter's OperationModeHolder to resumedPopBackStack. create makes a copy
 * that shares the same source and presenter, and invoke runs that copy immediately. The two steps
 * always run in this order inside invokeSuspend.
 */
package app.cylelix;


import app.device2.ShareData;


import app.settings.operationmode.OperationModeHolder;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ShareData source;
    public final LorbeVanPresenter presenter;

    public RefreshContinuation(ShareData wheelConnectedLiveData, LorbeVanPresenter lorbeVanPresenter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.source = wheelConnectedLiveData;
        this.presenter = lorbeVanPresenter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RefreshContinuation(this.source, this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh copy per invoke and always returns kotlin.Unit.INSTANCE.
        RefreshContinuation next = (RefreshContinuation) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        next.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, so neither showLoading nor the back-stack call runs.
        kotlin.ResultKt.throwOnFailure(obj);
        this.source.showLoading();
        // The field named spotRepository holds the OperationModeHolder whose settings and
        // savedState are passed on the next line.
        OperationModeHolder holder = this.presenter.spotRepository;
        NavController_ExtensionKtKt.resumedPopBackStack(holder.settings, holder.savedState);
        return kotlin.Unit.INSTANCE;
    }
}
