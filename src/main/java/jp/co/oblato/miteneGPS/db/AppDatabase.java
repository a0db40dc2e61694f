package jp.co.oblato.miteneGPS.db;

import android.database.Cursor;
import android.os.Looper;

import app.db.dao.CrashlyticsSettingsStore;
import dao.DeviceRepository;
import app.db.dao.DeviceStore;
import dao.LocationDao;
import app.db.dao.LocationHistoryDao;
import dao.SpotDao;
import app.db.dao.SpotRepository;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import persistence.DatabaseConfig;
import persistence.DatabaseConfiguration;
import persistence.DelegatingOpenHelper;
import persistence.InvalidationTracker;

import storage.OpenHelper;
import storage.SqlDatabase;
import storage.SqlQuery;

/**
 * Base for the generated database: holds the open helper, the invalidation tracker and the lazily
 * built DAOs, and gates every access on thread and transaction state.
 */
public abstract class AppDatabase {
    public volatile SqlDatabase database;

    public boolean allowMainThreadQueries;

    public DatabaseConfiguration configuration;

    public List<?> callbacks;
    public OpenHelper openHelper;

    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public final ThreadLocal<Integer> suspendingTransactionId = new ThreadLocal<>();
    public Executor queryExecutor;

    public abstract LocationDao locationHistoryDao();

    public abstract DeviceRepository deviceDao();

    public abstract CrashlyticsSettingsStore noticeButtonHistoryDao();

    public abstract SpotDao spotDao();

    public abstract SpotRepository geofenceHistoryDao();

    public abstract DeviceStore actionRangeDao();

    public abstract LocationHistoryDao telleNexDao();

    public abstract InvalidationTracker createInvalidationTracker();

    /**
     * Runs before any query or transaction; setting allowMainThreadQueries skips the check,
     * otherwise a call from the UI thread throws.
     */
    public final void assertNotMainThread() {
        if (!allowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public abstract OpenHelper createOpenHelper(DatabaseConfig config);

    /**
     * Throws only when no transaction is open on the writable database yet this thread still
     * carries a suspending transaction id.
     */
    public final void assertNotSuspendingTransaction() {
        if (!openHelper.getWritableDatabase().inTransaction()
                && suspendingTransactionId.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
    }

    public final void beginTransaction() {
        // The same check runs twice here; no other precondition is tested before the transaction
        // starts.
        assertNotMainThread();
        assertNotMainThread();

        SqlDatabase db = openHelper.getWritableDatabase();
        InvalidationTracker invalidationTracker = this.invalidationTracker;

        // The tracker is told before the transaction opens, so changes made inside it can be
        // picked up afterwards.
        invalidationTracker.onBeginTransaction(db);
        
        // With write-ahead logging a non-exclusive transaction is used so readers are not blocked
        // while this one writes.
        if (db.isWriteAheadLoggingEnabled()) {
            db.beginTransactionNonExclusive();
        } else {
            db.beginTransaction();
        }
    }

    public final void endTransaction() {
        openHelper.getWritableDatabase().endTransaction();
        // A refresh is scheduled only once the outermost transaction has ended; nested ends leave
        // the tracker alone.
        if (!openHelper.getWritableDatabase().inTransaction()) {
            // Schedule a refresh on the query executor unless one is already pending.
            InvalidationTracker tracker = invalidationTracker;
            // compareAndSet ensures that several transactions ending together queue a single
            // refresh, not one each.
            if (tracker.pendingRefresh.compareAndSet(false, true)) {
                tracker.database.queryExecutor.execute(tracker.refreshRunnable);
            }
        }
    }

    /**
     * Both guards run before reading, so main-thread or wrong-context access throws instead of
     * querying.
     */
    public final Cursor query(SqlQuery query) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        return openHelper.getWritableDatabase().query(query);
    }

    public List getAutoMigrations() {
        return Collections.emptyList();
    }

    public Map getRequiredTypeConverters() {
        return Collections.emptyMap();
    }

    public Set getRequiredAutoMigrationSpecs() {
        return Collections.emptySet();
    }

    /**
     * invalidationTracker is final and set in the constructor, so the subclass's
     * createInvalidationTracker runs before the subclass's own field initialisers.
     */
    public final InvalidationTracker invalidationTracker;
    public final HashMap typeConverters;
    public final HashMap autoMigrationSpecs;

    public AppDatabase() {
        // The synchronized map is created but not kept.
        Collections.synchronizedMap(new HashMap<>());
        invalidationTracker = createInvalidationTracker();
        typeConverters = new HashMap<>();
        autoMigrationSpecs = new HashMap<>();
    }

    /**
     * Walks the chain of delegating helpers until one is an instance of klass; returns null if
     * none matches.
     */
    public static Object unwrapOpenHelper(Class klass, OpenHelper openHelper) {
        return klass.isInstance(openHelper)
                ? openHelper
                : openHelper instanceof DelegatingOpenHelper
                ? unwrapOpenHelper(klass, ((DelegatingOpenHelper) openHelper).getDelegate())
                : null;
    }

    public final void setTransactionSuccessful() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public abstract void clearAllTables();
}
