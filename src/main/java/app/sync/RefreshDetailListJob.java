/*
 * Hands a device list to a CydeLioFragment's refreshDetailList from inside a coroutine. The view
 * and list are captured when the job is built, and create copies both references into each new
 * instance, so every run passes the same list. It always completes with Unit.
 */
package app.sync;

import app.fragment.BaseView;
import app.cydelio.CydeLioView;
import base.Unit;
import continuations.Continuation;
import coroutines.CoroutineScope;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import results.CoroutineUtils;
import suspending.SuspendLambda;

import java.util.List;

import jp.co.oblato.miteneGPS.function.top.s02.CydeLioFragment;

public final class RefreshDetailListJob extends SuspendLambda implements Function2 {
    public final BaseView $tmp0;
    /**
     * Passed as is to refreshDetailList; this class makes no copy of it.
     */
    public final List devices;

    public RefreshDetailListJob(BaseView baseView, List list, Continuation continuation) {
        super(2, continuation);
        this.$tmp0 = baseView;
        this.devices = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RefreshDetailListJob(this.$tmp0, this.devices, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RefreshDetailListJob)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the view is touched.
        CoroutineUtils.throwOnFailure(result);
        // The view must be a CydeLioFragment, or the cast throws.
        CydeLioView view = (CydeLioView) this.$tmp0;
        ((CydeLioFragment) view).refreshDetailList(this.devices);
        return Unit.INSTANCE;
    }
}
