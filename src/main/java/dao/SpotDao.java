package dao;

import androidx.room.SharedSQLiteStatement;

import jp.co.oblato.miteneGPS.db.AppDatabase;

/**
 * The DAO that AppDatabase.spotDao() hands out: its statement purges geofence histories older
 * than a cutoff (bind 1: the cutoff time in milliseconds).
 */
public final class SpotDao {
    public final AppDatabase database;
    public final SharedSQLiteStatement statementPool;

    public SpotDao(AppDatabase database) {
        this.database = database;
        this.statementPool = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM geofence_histories WHERE datetime < ?";
            }
        };
    }
}
