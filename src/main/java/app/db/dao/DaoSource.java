/*
 * Supplies Room's EntityInsertionAdapter with the SQL and the bind step for three tables, picked
 * by kind. createQuery gives the statement and bind fills its parameters from the entity in the
 * same column order. Kinds 2 and 3 abort on a key conflict. Any other kind, not only 4, writes to
 * spots and replaces a row with the same key.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.geofence.Visit;

import jp.co.oblato.miteneGPS.db.AppDatabase;
import jp.co.oblato.miteneGPS.db.entity.Location;
import jp.co.oblato.miteneGPS.db.entity.Spot;

/**
 * The insert adapter the DAOs share, chosen by kind: 2 inserts a Location into
 * location_histories, 3 a Visit into notice_button_histories, 4 a Spot into spots. An id of 0
 * lets the database assign the key.
 */
public final class DaoSource extends EntityInsertionAdapter {
    /**
     * Fixed at construction; createQuery and bind must switch on it alike, or parameters would not
     * match the columns.
     */
    public final int kind;

    public final Object dao;

    public DaoSource(Object dao, AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 2:
                // For example, a Location with id 0 binds NULL and is stored under a new key. One
                // with id 42 is stored under 42, and if 42 exists the insert aborts with a
                // constraint error.
                return "INSERT OR ABORT INTO `location_histories` (`_id`,`device_id`,`datetime`,`accuracy`,`positioning_type`,`battery_level`,`address`,`step`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR ABORT INTO `notice_button_histories` (`_id`,`device_id`,`datetime`,`dialog_displayed`,`detail_displayed`) VALUES (nullif(?, 0),?,?,?,?)";
            default:
                // spot_id is bound as given, without nullif, so a spot with an existing id
                // replaces that row.
                return "INSERT OR REPLACE INTO `spots` (`spot_id`,`device_id`,`recommend`,`type`,`name`,`radius`,`address`,`recommend_status`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 2: {
                Location location = (Location) entity;
                statement.bindLong(1, location.id);
                statement.bindLong(2, location.deviceId);
                // Stored as epoch milliseconds; a null date throws NullPointerException.
                statement.bindLong(3, location.date.getTime());
                statement.bindLong(4, location.accuracy);
                // Stored by ordinal, so reordering the enum's constants changes what stored rows
                // mean.
                statement.bindLong(5, location.positioningType.ordinal());
                statement.bindLong(6, location.battery);
                // An absent address is bound as SQL NULL explicitly rather than passed to
                // bindString.
                if (location.address == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, location.address);
                }
                statement.bindLong(8, location.step);
                // Latitude and longitude go into separate columns as doubles; a null coordinate
                // throws.
                statement.bindDouble(9, location.coordinate.latitude);
                statement.bindDouble(10, location.coordinate.longitude);
                break;
            }
            case 3: {
                Visit visit = (Visit) entity;
                statement.bindLong(1, visit.id);
                statement.bindLong(2, visit.deviceId);
                statement.bindLong(3, visit.datetime.getTime());
                // Booleans are stored as 1 or 0.
                statement.bindLong(4, visit.isDialogDisplayed ? 1 : 0);
                statement.bindLong(5, visit.isDetailDisplayed ? 1 : 0);
                break;
            }
            default: {
                Spot spot = (Spot) entity;
                statement.bindLong(1, spot.spotId);
                statement.bindLong(2, spot.deviceId);
                statement.bindLong(3, spot.recommend ? 1 : 0);
                statement.bindLong(4, spot.type.ordinal());
                statement.bindString(5, spot.name);
                statement.bindLong(6, spot.radius);
                if (spot.address == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, spot.address);
                }
                // An absent status is stored as NULL; otherwise its ordinal is stored.
                if (spot.recommendStatus == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, spot.recommendStatus.ordinal());
                }
                statement.bindDouble(9, spot.coordinate.latitude);
                statement.bindDouble(10, spot.coordinate.longitude);
            }
        }
    }
}
