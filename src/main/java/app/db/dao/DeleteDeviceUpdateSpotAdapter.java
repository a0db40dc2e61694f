/*
 * Builds one of two Room statements, chosen by kind when the object is made: deleting a device row
 * by its _id, or rewriting every column of a spot row matched by its spot_id. createQuery and bind
 * both switch on the same final kind, so the SQL text and the values bound to it always agree for
 * a given instance. The base adapter takes the SQL from createQuery and calls bind for each entity
 * before it runs the statement.
 */
package app.db.dao;

import jp.co.oblato.miteneGPS.db.AppDatabase;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.db.entity.Spot;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteDeviceUpdateSpotAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a device, any other value updates a spot
    public final int kind;

    public final Object adapters;

    public DeleteDeviceUpdateSpotAdapter(Object adapters, AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.adapters = adapters;
    }

    @Override
    public final String createQuery() {
        // Kind 0 gives the delete with a single placeholder. Every other value, negatives
        // included, gives the spot update with eleven placeholders: ten in SET and the last in
        // WHERE.
        switch (kind) {
            case 0:
                return "DELETE FROM `devices` WHERE `_id` = ?";
            default:
                return "UPDATE OR ABORT `spots` SET `spot_id` = ?,`device_id` = ?,`recommend` = ?,`type` = ?,`name` = ?,`radius` = ?,`address` = ?,`recommend_status` = ?,`latitude` = ?,`longitude` = ? WHERE `spot_id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:
                // In this branch the entity must be a GpsDevice, or the cast throws
                // ClassCastException; only its id is bound, to match the one placeholder.
                statement.bindLong(1, ((GpsDevice) entity).id);
                break;
            default:
                Spot _entity = (Spot) entity;
                statement.bindLong(1, _entity.spotId);
                statement.bindLong(2, _entity.deviceId);
                final int _tmp;
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                _tmp = _entity.recommend ? 1 : 0;
                statement.bindLong(3, _tmp);
                Integer _tmp_1;
                if (_entity.type != null) {
                    // Enums are stored by ordinal, so reordering or inserting constants changes
                    // the meaning of rows already written; a null type binds SQL NULL.
                    _tmp_1 = _entity.type.ordinal();
                } else {
                    _tmp_1 = null;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_1);
                }
                if (_entity.name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _entity.name);
                }
                statement.bindLong(6, _entity.radius);
                if (_entity.address == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _entity.address);
                }
                Integer _tmp_2;
                if (_entity.recommendStatus != null) {
                    _tmp_2 = _entity.recommendStatus.ordinal();
                } else {
                    _tmp_2 = null;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_2);
                }
                // coordinate fills both latitude and longitude; when it is null, both columns become
                // NULL together.
                if (_entity.coordinate != null) {
                    statement.bindDouble(9, _entity.coordinate.latitude);
                    statement.bindDouble(10, _entity.coordinate.longitude);
                } else {
                    statement.bindNull(9);
                    statement.bindNull(10);
                }
                // Placeholder 11 is the WHERE key. Binding spotId here as well as in SET rewrites
                // spot_id with its own value, so the row keeps its key.
                statement.bindLong(11, _entity.spotId);
        }
    }
}
