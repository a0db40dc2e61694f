/*
 * Supplies Room's reusable delete statements on location_histories, choosing the SQL from
 * queryType.
 */
package app.db.dao;

import jp.co.oblato.miteneGPS.db.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class LocationHistoryDeleteQuery extends SharedSQLiteStatement {
    public final int queryType;

    public LocationHistoryDeleteQuery(AppDatabase appDatabase, int i) {
        super(appDatabase);
        this.queryType = i;
    }

    @Override
    public final String createQuery() {
        // 0 deletes rows before a datetime, 1 every row, 2 one device's rows; any other value
        // deletes one device's rows within an inclusive datetime range.
        int i = this.queryType;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return "DELETE FROM location_histories WHERE device_id = ? AND datetime BETWEEN ? AND ?";
                }
                return "DELETE FROM location_histories WHERE device_id = ?";
            }
            return "DELETE FROM location_histories";
        }
        return "DELETE FROM location_histories WHERE datetime < ?";
    }
}
