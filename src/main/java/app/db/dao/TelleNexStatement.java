/*
 * Supplies Room with shared SQL for the watch_range table, chosen by type: 0 sets mode for one
 * device_id, and any other value deletes that device's rows.
 */
package app.db.dao;

import jp.co.oblato.miteneGPS.db.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class TelleNexStatement extends SharedSQLiteStatement {
    public final int type;

    public TelleNexStatement(AppDatabase appDatabase, int type) {
        super(appDatabase);
        this.type = type;
    }

    @Override
    public final String createQuery() {
        switch (type) {
            case 0:
                return "UPDATE watch_range SET mode = ? WHERE device_id = ?";
            default:
                return "DELETE FROM watch_range WHERE device_id = ?";
        }
    }
}
