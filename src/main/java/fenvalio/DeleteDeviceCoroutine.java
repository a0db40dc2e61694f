/*
 * Deletes one device row by id for FenvaLioPresenter as a Kotlin suspend lambda. create copies the
 * presenter and id into a fresh instance bound to a new continuation, and invoke runs that copy's
 * invokeSuspend and returns Unit. The body never suspends: it takes a pooled delete statement from
 * the device DAO, binds the id and runs it inside a database transaction.
 */
package fenvalio;

import app.db.dao.DeviceDao;
import database.DatabaseProvider;
import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.db.AppDatabase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import sql.DatabaseStatement;
import sqlite.StatementPool;
import util.CoroutineUtils;

public final class DeleteDeviceCoroutine extends SuspendLambda implements Function2 {
    public final FenvaLioPresenter owner;
    public final long deviceId;

    public DeleteDeviceCoroutine(FenvaLioPresenter owner, long deviceId, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.deviceId = deviceId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteDeviceCoroutine(owner, deviceId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteDeviceCoroutine coroutine = (DeleteDeviceCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // Acts as a null check: a missing locationRepository throws NullPointerException before
        // any database work.
        owner.locationRepository.getClass();
        MiteneGpsApp app = MiteneGpsApp.instance;
        DeviceDao deviceDao = (DeviceDao) DatabaseProvider.getDatabase().getDeviceDataDao();
        AppDatabase database = deviceDao.database;
        database.assertNotSuspendingTransaction();
        StatementPool statementPool = deviceDao.deleteStatement;
        DatabaseStatement statement = statementPool.acquire();
        // Parameter 1 receives the device id; an id with no matching row deletes nothing, and the
        // affected-row count is discarded.
        statement.bindLong(1, deviceId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // Runs whether or not the delete throws; a throw skips setTransactionSuccessful, and
            // the statement still goes back to the pool.
            database.endTransaction();
            statementPool.release(statement);
        }
        return Unit.INSTANCE;
    }
}
