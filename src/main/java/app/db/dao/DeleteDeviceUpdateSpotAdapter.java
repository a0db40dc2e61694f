package app.db.dao;

import jp.co.oblato.miteneGPS.db.AppDatabase;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.db.entity.Spot;
import p4.h_2;

/**
 * One adapter class serves two statements, chosen by kind; the entity passed to d must be a
 * GpsDevice when kind is 0 and a Spot otherwise, or the cast fails.
 */
public final class DeleteDeviceUpdateSpotAdapter extends k4.d_2 {
    // 0 deletes a device, any other value updates a spot
    public final int kind;

    /**
     * Kept on the instance but not read by b or d.
     */
    public final Object adapters;

    public DeleteDeviceUpdateSpotAdapter(Object adapters, AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.adapters = adapters;
    }

    @Override
    public final String b() {
        switch (kind) {
            case 0:
                return "DELETE FROM `devices` WHERE `_id` = ?";
            default:
                // UPDATE OR ABORT stops the statement and rolls back its own changes when a
                // constraint fails, so a conflicting spot_id does not partially apply.
                return "UPDATE OR ABORT `spots` SET `spot_id` = ?,`device_id` = ?,`recommend` = ?,`type` = ?,`name` = ?,`radius` = ?,`address` = ?,`recommend_status` = ?,`latitude` = ?,`longitude` = ? WHERE `spot_id` = ?";
        }
    }

    @Override
    public final void d(h_2 statement, Object entity) {
        switch (kind) {
            case 0:
                // The delete matches on _id only, so every other field of the device is ignored.
                statement.M(1, ((GpsDevice) entity).recordId);
                break;
            default:
                Spot _entity = (Spot) entity;
                // spotId is bound twice, as the new value at index 1 and as the WHERE key at index
                // 11, so the spot keeps its id.
                statement.M(1, _entity.spotId);
                statement.M(2, _entity.deviceId);
                final int _tmp;
                _tmp = _entity.recommend ? 1 : 0;
                statement.M(3, _tmp);
                Integer _tmp_1;
                if (_entity.type != null) {
                    _tmp_1 = _entity.type.ordinal();
                } else {
                    _tmp_1 = null;
                }
                if (_tmp_1 == null) {
                    statement.y(4);
                } else {
                    statement.M(4, _tmp_1);
                }
                if (_entity.name == null) {
                    statement.y(5);
                } else {
                    statement.n(5, _entity.name);
                }
                // radius is bound directly and is never NULL.
                statement.M(6, _entity.radius);
                if (_entity.address == null) {
                    statement.y(7);
                } else {
                    statement.n(7, _entity.address);
                }
                Integer _tmp_2;
                if (_entity.recommendStatus != null) {
                    _tmp_2 = _entity.recommendStatus.ordinal();
                } else {
                    _tmp_2 = null;
                }
                if (_tmp_2 == null) {
                    statement.y(8);
                } else {
                    statement.M(8, _tmp_2);
                }
                // location fills both latitude and longitude; when it is null, both columns become
                // NULL together.
                if (_entity.location != null) {
                    statement.A(9, _entity.location.latitude);
                    statement.A(10, _entity.location.longitude);
                } else {
                    statement.y(9);
                    statement.y(10);
                }
                statement.M(11, _entity.spotId);
        }
    }
}
