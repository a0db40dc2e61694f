/*
 * Coroutine body for CydeLioPresenter.loadDevice: reads the newest location-history time stored
 * for one device and writes it into the given view model, running once without suspending.
 */
package app.cydelio;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class LastPositioningDateLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CydeLioViewModel $model;
    public final CydeLioPresenter this$0;
    public final long $deviceId;

    public LastPositioningDateLoader(CydeLioViewModel cydeLioViewModel, CydeLioPresenter cydeLioPresenter, long deviceId, Continuation continuation) {
        super(2, continuation);
        this.$model = cydeLioViewModel;
        this.this$0 = cydeLioPresenter;
        this.$deviceId = deviceId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LastPositioningDateLoader(this.$model, this.this$0, this.$deviceId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((LastPositioningDateLoader) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Throws NullPointerException if the presenter has no repository; the query itself uses
        // the app database directly.
        this.this$0.repository.getClass();
        // The value lands in lastDate on the IO dispatcher that loadDevice uses, with no callback,
        // so a reader sees it only once that job has completed.
        this.$model.lastDate = MiteneGpsApp.database.locationHistoryDao().findLatestDatetime(this.$deviceId);
        return Unit.INSTANCE;
    }
}
