package app.dialog;

import jp.co.oblato.miteneGPS.db.AppDatabase;
import jp.co.oblato.miteneGPS.db.entity.Spot;

import app.coroutines.continuation.Continuation;
import app.coroutines.lambda.SuspendLambda;
import app.db.DatabaseProvider;
import app.db.dao.SpotRepository;
import app.db.room.StatementPool;
import app.db.sqlite.DatabaseStatement;
import app.functions.Function2;
import app.kotlin.Unit;
import app.result.CoroutineUtils;

public final class DeleteSpotJob extends SuspendLambda implements Function2 {
    public final int mode;
    public final LoopCallback fragment;

    public DeleteSpotJob(int mode, LoopCallback fragment, Continuation continuation) {
        super(2, continuation);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteSpotJob(mode, fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DeleteSpotJob job = (DeleteSpotJob) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    /**
     * Mode 1 deletes the spot row for this device and spot id. Any other mode updates the watch
     * range of that spot instead.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        int mode = this.mode;
        LoopCallback fragment = this.fragment;
        if (mode == 1) {
            // スポットを削除
            SpotRepository spotRepository = DatabaseProvider.getDatabase().getSpotRepository();
            Spot spot = fragment.spot;
            long deviceId = spot.deviceId;
            long spotId = spot.spotId;
            ((AppDatabase) spotRepository.database).assertNotSuspendingTransaction();
            DatabaseStatement statement = ((StatementPool) spotRepository.deleteSpotStatement).acquire();
            // Bind indexes start at 1: deviceId is bound to the first placeholder and spotId to
            // the second.
            statement.bindLong(1, deviceId);
            statement.bindLong(2, spotId);
            ((AppDatabase) spotRepository.database).beginTransaction();
            try {
                statement.executeUpdateDelete();
                ((AppDatabase) spotRepository.database).setTransactionSuccessful();
            } finally {
                ((AppDatabase) spotRepository.database).endTransaction();
                ((StatementPool) spotRepository.deleteSpotStatement).release(statement);
            }
        } else {
            SpotRepository spotRepository = DatabaseProvider.getDatabase().getSpotRepository();
            Spot spot = fragment.spot;
            spotRepository.updateTelleNex(spot.deviceId, spot.spotId);
        }
        return Unit.INSTANCE;
    }
}
