package jp.co.oblato.miteneGPS.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.CrashlyticsSettingsStore;
import app.db.dao.DeviceDao;
import app.db.dao.DeviceStore;
import app.db.dao.LocationHistoryDao;
import app.db.dao.TelleNexDao;
import dao.SpotDao;
import app.db.dao.SpotRepository;

/**
 * Base for the generated database: RoomDatabase holds the open helper and the invalidation
 * tracker and gates every access on thread and transaction state; this class names the DAOs.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract LocationHistoryDao locationHistoryDao();

    public abstract DeviceDao deviceDao();

    public abstract CrashlyticsSettingsStore noticeButtonHistoryDao();

    public abstract SpotDao spotDao();

    public abstract SpotRepository geofenceHistoryDao();

    public abstract DeviceStore actionRangeDao();

    public abstract TelleNexDao telleNexDao();

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    public abstract void clearAllTables();
}
