/*
 * Runs a database change, chosen by mode, for the spot held by a spot dialog. Mode 1 deletes the
 * spot row through a prepared shared statement, and any other mode calls updateTelleNex with the
 * same device and spot IDs. Both paths read the IDs from the dialog's current spot when the job
 * runs, so that field must be set by then.
 */
package app.dialog;

import jp.co.oblato.miteneGPS.db.AppDatabase;
import jp.co.oblato.miteneGPS.db.entity.Spot;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import app.db.dao.SpotRepository;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class DeleteSpotJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final SpotDialog fragment;

    public DeleteSpotJob(int mode, SpotDialog fragment, Continuation continuation) {
        super(2, continuation);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteSpotJob(mode, fragment, continuation);
    }

    /**
     * Builds a fresh job with the same mode and dialog and runs its body at once on the calling
     * thread, returning Unit without ever suspending.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        DeleteSpotJob job = (DeleteSpotJob) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int mode = this.mode;
        SpotDialog fragment = this.fragment;
        if (mode == 1) {
            // スポットを削除
            SpotRepository spotRepository = MiteneGpsApp.database.geofenceHistoryDao();
            Spot spot = fragment.spot;
            long deviceId = spot.deviceId;
            long spotId = spot.spotId;
            ((AppDatabase) spotRepository.database).assertNotSuspendingTransaction();
            // The statement is shared and reused, so it must be released in the finally below;
            // parameter 1 is the device ID and parameter 2 the spot ID.
            SupportSQLiteStatement statement = ((SharedSQLiteStatement) spotRepository.secondStatement).acquire();
            statement.bindLong(1, deviceId);
            statement.bindLong(2, spotId);
            ((AppDatabase) spotRepository.database).beginTransaction();
            // The delete runs in its own transaction, and the transaction is ended even if the
            // update throws; without setTransactionSuccessful the change would be rolled back.
            try {
                statement.executeUpdateDelete();
                ((AppDatabase) spotRepository.database).setTransactionSuccessful();
            } finally {
                ((AppDatabase) spotRepository.database).endTransaction();
                ((SharedSQLiteStatement) spotRepository.secondStatement).release(statement);
            }
        } else {
            SpotRepository spotRepository = MiteneGpsApp.database.geofenceHistoryDao();
            Spot spot = fragment.spot;
            spotRepository.updateTelleNex(spot.deviceId, spot.spotId);
        }
        return Unit.INSTANCE;
    }
}
