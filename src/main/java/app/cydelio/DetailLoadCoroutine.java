/*
 * Runs one load of a device's shown day as a resumable coroutine body. invoke creates a fresh copy
 * bound to the completion and starts invokeSuspend, which switches to the IO dispatcher and waits
 * for DayLocationsLoader.load. label records progress, so a resumed call knows the load has ended.
 */
package app.cydelio;

import java.util.Date;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine body of CydeLioPresenter.fetchHistory: loads the device's shown day off the main
 * thread (DayLocationsLoader, which hands the locations and notice-button presses to the screen).
 */
public final class DetailLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Date displayDate;
    public final GpsDevice device;
    public final CydeLioPresenter presenter;
    /**
     * 0 before the load starts, 1 once it is waiting on or has finished the IO work.
     */
    private int label;

    public DetailLoadCoroutine(Date displayDate, GpsDevice device, CydeLioPresenter presenter, Continuation continuation) {
        super(2, continuation);
        this.displayDate = displayDate;
        this.device = device;
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance for every start, so each run begins with label 0 and the same date,
        // device and presenter.
        return new DetailLoadCoroutine(this.displayDate, this.device, this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DetailLoadCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label == 0) {
            // A failed result passed in throws here instead of starting the load.
            ResultKt.throwOnFailure(result);
            // Set before suspending, so the resume takes the else branch rather than loading
            // twice.
            this.label = 1;
            DayLocationsLoader loader = new DayLocationsLoader(this.presenter, this.device.deviceId, this.displayDate);
            Object done = BuildersKt.withContext(Dispatchers.getIO(), (scope, continuation) -> loader.load(continuation), this);
            // When withContext suspends, COROUTINE_SUSPENDED is returned upward and invokeSuspend
            // is called again once the load ends.
            if (done == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return done;
            }
        } else {
            // On resume, an exception from load or a cancellation is rethrown; otherwise the run
            // ends with Unit.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
