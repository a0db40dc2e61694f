/*
 * Supplies the SQL for one reusable statement on the spots table, chosen by variant. Variant 0
 * sets recommend_status for one recommended spot of a device, 1 deletes one spot, 2 deletes all,
 * and any other value deletes one device's spots.
 */
package app.db.dao;

import jp.co.oblato.miteneGPS.db.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class SpotStatement extends SharedSQLiteStatement {
    public final int variant;

    public SpotStatement(AppDatabase appDatabase, int variant) {
        super(appDatabase);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "UPDATE spots SET recommend_status = 1 WHERE device_id = ? AND spot_id = ? AND recommend = 1";
            case 1:
                return "DELETE FROM spots WHERE device_id = ? AND spot_id = ?";
            case 2:
                return "DELETE FROM spots";
            default:
                return "DELETE FROM spots WHERE device_id = ?";
        }
    }
}
