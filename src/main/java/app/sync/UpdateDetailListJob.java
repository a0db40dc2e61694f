/*
 * Passes a device list to a CydeLioView's updateDetailList inside a coroutine and completes with
 * Unit. The view and list are fixed at construction and carried into every instance that create
 * makes.
 */
package app.sync;

import app.fragment.BaseView;
import app.cydelio.CydeLioView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;


public final class UpdateDetailListJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseView $tmp0;
    public final List devices;

    public UpdateDetailListJob(BaseView baseView, List list, Continuation continuation) {
        super(2, continuation);
        this.$tmp0 = baseView;
        this.devices = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UpdateDetailListJob(this.$tmp0, this.devices, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateDetailListJob)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the view is called.
        ResultKt.throwOnFailure(result);
        // Unlike RefreshDetailListJob, the call goes through the CydeLioView type, so any
        // CydeLioView works; the cast throws if the view is not one.
        CydeLioView view = (CydeLioView) this.$tmp0;
        view.updateDetailList(this.devices);
        return Unit.INSTANCE;
    }
}
