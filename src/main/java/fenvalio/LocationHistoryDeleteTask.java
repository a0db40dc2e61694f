/*
 * Coroutine body that deletes stored locations for one device through a pooled statement held by
 * the device DAO. invokeSuspend binds the device id, runs the delete inside a database transaction
 * and returns Unit, and invoke runs it once on a fresh copy from create.
 */
package fenvalio;

import continuations.Continuation;
import coroutines.SuspendLambda;
import app.db.dao.DeviceDao;
import functions.Function2;
import lang.Unit;
import results.CoroutineUtils;
import sqlite.StatementPool;
import statements.DatabaseStatement;
import storage.DatabaseProvider;

import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.db.AppDatabase;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class LocationHistoryDeleteTask extends SuspendLambda implements Function2 {
    public final FenvaLioPresenter presenter;
    public final GpsDevice device;

    public LocationHistoryDeleteTask(FenvaLioPresenter presenter, GpsDevice device, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.device = device;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LocationHistoryDeleteTask(this.presenter, this.device, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LocationHistoryDeleteTask task = (LocationHistoryDeleteTask) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        long deviceId = this.device.deviceId;
        MiteneGpsApp app = MiteneGpsApp.instance;
        DeviceDao deviceDao = (DeviceDao) DatabaseProvider.getDatabase().deviceDao();
        AppDatabase database = deviceDao.database;
        database.assertNotSuspendingTransaction();
        StatementPool deleteStatement = deviceDao.deleteLocationsStatement;
        // acquire is paired with release in the finally block, so the statement goes back to the
        // same pool whether or not the delete throws.
        DatabaseStatement statement = deleteStatement.acquire();
        statement.bindLong(1, deviceId);
        database.beginTransaction();
        try {
            // The count of deleted rows is ignored, so a device with no rows is not an error.
            statement.executeUpdateDelete();
            // This line is reached only when executeUpdateDelete returns, so a failed delete ends
            // the transaction without it being marked successful.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
