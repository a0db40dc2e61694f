/*
 * Posts an automatic location update event for the dialog's spot to the task runner obtained from
 * the database provider. The event carries the spot ID and the range shown in the dialog.
 */
package app.dialog;

import app.coroutines.continuation.Continuation;
import app.coroutines.lambda.SuspendLambda;
import app.db.DatabaseProvider;
import app.functions.Function2;
import app.kotlin.Unit;
import app.location.AutoUpdateMode;
import app.location.LocationUpdateEvent;
import app.result.CoroutineUtils;

public final class RangeLearnSaveJob extends SuspendLambda implements Function2 {
    public final RangeLearnDialogFragment fragment;

    public RangeLearnSaveJob(RangeLearnDialogFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RangeLearnSaveJob(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once in a fresh copy with the same dialog and returns Unit; it never
        // suspends.
        RangeLearnSaveJob job = (RangeLearnSaveJob) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        // イベントを発行
        RangeLearnDialogFragment fragment = this.fragment;
        // Only posts the event. The spot ID and range are read from the dialog when the job runs,
        // not when it was created.
        DatabaseProvider.getDatabase().getEventTaskRunner().post(
                new LocationUpdateEvent(fragment.spotId, AutoUpdateMode.Auto, fragment.rangeSource));
        return Unit.INSTANCE;
    }
}
