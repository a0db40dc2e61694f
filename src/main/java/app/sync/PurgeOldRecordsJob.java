/*
 * Deletes old rows through three DAOs: TelleNexDao, SpotDao and NoticeButtonHistoryDao. One cutoff
 * is computed from the current date shifted by -92 through e_2.j and bound as the only parameter
 * of each DAO's pooled delete statement. Each delete runs in its own transaction that ends before
 * the next starts, so a failure in a later one leaves earlier deletions committed. The steps run
 * one after another with no suspension point, and the job returns Unit.
 */
package app.sync;

import base.Unit;
import continuations.Continuation;
import coroutines.CoroutineScope;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import results.CoroutineUtils;
import suspending.SuspendLambda;

import java.util.Date;

import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.db.AppDatabase;
import app.db.dao.NoticeButtonHistoryDao;
import app.db.dao.SpotDao;
import app.db.dao.TelleNexDao;
import provider.DatabaseProvider;
import sqlite.StatementPool;
import statements.DatabaseStatement;

public final class PurgeOldRecordsJob extends SuspendLambda implements Function2 {
    /**
     * The given arity is kept; create always passes 2.
     */
    public PurgeOldRecordsJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PurgeOldRecordsJob(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PurgeOldRecordsJob)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any row is deleted.
        CoroutineUtils.throwOnFailure(result);
        // Computed once so all three deletes use the same cutoff.
        long cutoff = com.bumptech.glide.e_2.y(com.bumptech.glide.e_2.j(new Date(), -92));
        MiteneGpsApp app = MiteneGpsApp.instance;
        TelleNexDao telleNexDao = DatabaseProvider.getDatabase().telleNexDao();
        ((AppDatabase) telleNexDao.database).assertNotSuspendingTransaction();
        // Statements come from a pool and must go back to it; the finally block releases this one
        // even if the delete throws.
        DatabaseStatement databaseStatement = ((StatementPool) telleNexDao.deleteByDeviceStatement).acquire();
        // SQLite binding is 1-based, so index 1 is the statement's first placeholder.
        databaseStatement.bindLong(1, cutoff);
        ((AppDatabase) telleNexDao.database).beginTransaction();
        try {
            // Only a delete that returns normally reaches setTransactionSuccessful; if it throws,
            // endTransaction runs without it and the transaction is rolled back.
            databaseStatement.executeUpdateDelete();
            ((AppDatabase) telleNexDao.database).setTransactionSuccessful();
        }
        finally {
            ((AppDatabase) telleNexDao.database).endTransaction();
            ((StatementPool) telleNexDao.deleteByDeviceStatement).release(databaseStatement);
        }
        // Same check, acquire, bind, transaction and release sequence, against SpotDao's pool.
        SpotDao spotDao = DatabaseProvider.getDatabase().spotDao();
        ((AppDatabase) spotDao.database).assertNotSuspendingTransaction();
        databaseStatement = ((StatementPool) spotDao.statementPool).acquire();
        databaseStatement.bindLong(1, cutoff);
        ((AppDatabase) spotDao.database).beginTransaction();
        try {
            databaseStatement.executeUpdateDelete();
            ((AppDatabase) spotDao.database).setTransactionSuccessful();
        }
        finally {
            ((AppDatabase) spotDao.database).endTransaction();
            ((StatementPool) spotDao.statementPool).release(databaseStatement);
        }
        // Third and last delete, with the same cutoff and the same sequence.
        NoticeButtonHistoryDao noticeButtonHistoryDao = DatabaseProvider.getDatabase().noticeButtonHistoryDao();
        ((AppDatabase) noticeButtonHistoryDao.database).assertNotSuspendingTransaction();
        databaseStatement = ((StatementPool) noticeButtonHistoryDao.deleteBeforeStatement).acquire();
        databaseStatement.bindLong(1, cutoff);
        ((AppDatabase) noticeButtonHistoryDao.database).beginTransaction();
        try {
            databaseStatement.executeUpdateDelete();
            ((AppDatabase) noticeButtonHistoryDao.database).setTransactionSuccessful();
        }
        finally {
            ((AppDatabase) noticeButtonHistoryDao.database).endTransaction();
            ((StatementPool) noticeButtonHistoryDao.deleteBeforeStatement).release(databaseStatement);
        }
        return Unit.INSTANCE;
    }
}
