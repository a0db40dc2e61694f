/*
 * Writes geofence history rows for Room. The shared statement deletes rows older than a cutoff,
 * and the insertion adapter turns each Geofence into one INSERT with six bound values. insert
 * wraps the adapter in a single transaction, so a list of histories is stored all together or not
 * at all.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import app.geofence.Geofence;

import jp.co.oblato.miteneGPS.db.AppDatabase;

/**
 * The DAO that AppDatabase.spotDao() hands out: its statement purges geofence histories older
 * than a cutoff (bind 1: the cutoff time in milliseconds); insert stores the spot arrivals and
 * departures a location history brings.
 */
public final class SpotDao {
    public final AppDatabase database;
    public final SharedSQLiteStatement statementPool;
    public final EntityInsertionAdapter insertAdapter;

    public SpotDao(AppDatabase database) {
        this.database = database;
        this.statementPool = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM geofence_histories WHERE datetime < ?";
            }
        };
        this.insertAdapter = new EntityInsertionAdapter<Geofence>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) makes an id of 0 bind as NULL, so SQLite assigns a new _id. Any
                // other id is stored as given, and one that already exists aborts the insert.
                return "INSERT OR ABORT INTO `geofence_histories` (`_id`,`device_id`,`datetime`,`type`,`spot_type`,`spot_name`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Geofence geofence) {
                statement.bindLong(1, geofence.id);
                statement.bindLong(2, geofence.deviceId);
                statement.bindLong(3, geofence.date.getTime());
                // type and spotType are stored as enum ordinals, so reordering either enum's
                // constants changes what existing rows mean; the date is stored as epoch
                // milliseconds.
                statement.bindLong(4, geofence.type.ordinal());
                if (geofence.spotType == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, geofence.spotType.ordinal());
                }
                if (geofence.spotName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, geofence.spotName);
                }
            }
        };
    }

    /** Inserts the geofence histories in one transaction. */
    public final void insert(List<Geofence> list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If any row fails, for example with an _id that already exists,
            // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
            // inserted from this list. An empty list commits nothing.
            insertAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
