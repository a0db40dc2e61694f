/*
 * Keeps one watch_range row per device. The mode is stored as AutoUpdateMode's ordinal and the
 * range as its data string. deleteById runs a shared Room statement inside a transaction, while
 * the other calls run raw SQL directly on the open helper's database. LocationUpdateEvent is both
 * what the writes take and what getTelleNex rebuilds from a row.
 */
package app.db.dao;

import app.model.LocationUpdateEvent;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.oblato.miteneGPS.db.AppDatabase;

/**
 * DAO of the watch ranges (table watch_range, one row a device), as AppDatabase.telleNexDao()
 * hands it out.
 */
public final class TelleNexDao {
    public final AppDatabase database;
    public final SharedSQLiteStatement deleteByDeviceStatement;

    public TelleNexDao(AppDatabase database) {
        this.database = database;
        // Built once per DAO; each deleteById acquires it and releases it again, so the compiled
        // delete is reused.
        deleteByDeviceStatement = new TelleNexStatement(database, 1);
    }

    /** Removes the watch range of the device. */
    public final void deleteById(long deviceId) {
        // Throws if called inside a suspending Room transaction on this thread, since this call
        // blocks.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteByDeviceStatement.acquire();
        statement.bindLong(1, deviceId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // endTransaction and release run even if the delete throws; without
            // setTransactionSuccessful the transaction rolls back, and the statement is still
            // returned for reuse.
            database.endTransaction();
            deleteByDeviceStatement.release(statement);
        }
    }

    /** Writes the mode and range of the device's watch range. */
    public final void update(LocationUpdateEvent event) {
        // Changes nothing when the device has no row yet; insertEvent is the call that creates
        // one.
        database.getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE watch_range SET mode = ?, range_data = ? WHERE device_id = ?",
                new Object[]{event.autoUpdateMode.ordinal(), event.range.data, event.deviceId});
    }

    /** The device's watch range, or null. */
    public final LocationUpdateEvent getTelleNex(long deviceId) {
        android.database.Cursor cursor = database.getOpenHelper().getReadableDatabase().query(
                "SELECT mode, range_data FROM watch_range WHERE device_id = ?", new Object[]{deviceId});
        try {
            // Only the first row is read and the mode is mapped back by ordinal, so a stored 1
            // gives AutoUpdateMode.values()[1], and a number outside the enum throws
            // ArrayIndexOutOfBoundsException.
            return cursor.moveToFirst() ? new LocationUpdateEvent(deviceId, app.model.AutoUpdateMode.values()[cursor.getInt(0)],
                    new app.geofence.ChangeReason(cursor.getString(1))) : null;
        } finally {
            cursor.close();
        }
    }

    /** Stores the device's watch range (one a device: a stored one is replaced). */
    public final void insertEvent(LocationUpdateEvent event) {
        // Writes the mode's ordinal, so reordering AutoUpdateMode changes what stored rows mean.
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO watch_range (device_id, mode, range_data) VALUES (?, ?, ?)",
                new Object[]{event.deviceId, event.autoUpdateMode.ordinal(), event.range.data});
    }

    /** Stores the mode of the device's watch range (the server's number, AutoUpdateMode's ordinal). */
    public final void updateMode(int mode, long deviceId) {
        database.getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE watch_range SET mode = ? WHERE device_id = ?",
                new Object[]{mode, deviceId});
    }
}
