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
        deleteByDeviceStatement = new TelleNexStatement(database, 1);
    }

    /** Removes the watch range of the device. */
    public final void deleteById(long deviceId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteByDeviceStatement.acquire();
        statement.bindLong(1, deviceId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByDeviceStatement.release(statement);
        }
    }

    /** Writes the mode and range of the device's watch range. */
    public final void update(LocationUpdateEvent event) {
        database.getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE watch_range SET mode = ?, range_data = ? WHERE device_id = ?",
                new Object[]{event.autoUpdateMode.ordinal(), event.range.data, event.deviceId});
    }
}
