/*
 * Maps location_histories rows to Location objects and inserts new rows, all through the
 * AppDatabase held in the database field. Each read binds a device id, plus a datetime or a range
 * for some, into a pooled RoomSQLiteQuery. It then looks up column indices by name, builds
 * Location values row by row, and releases the cursor and query in finally. Single-row reads
 * return null when nothing matches, and list reads return an empty list. Inserts go through the
 * DaoSource in idSource inside one transaction.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.oblato.miteneGPS.db.AppDatabase;
import jp.co.oblato.miteneGPS.db.entity.Location;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.geofence.LatLng2;
import app.geofence.LocationSource;

import storage.CancellationArgsReader;

/**
 * The location_histories DAO. Fields are typed Object, as in the other DAOs; each method casts
 * them to the types it needs.
 */
public final class LocationHistoryDao {
    public Object converter;
    /**
     * Cast to AppDatabase at every use; the no-argument constructor leaves it null, so every
     * method then throws on its first database call.
     */
    public Object database;
    public Object idSource;
    public Object deleteByDeviceStatement;
    public Object deleteBeforeStatement;
    public Object deleteAllStatement;
    public Object updateStatement;

    public LocationHistoryDao() {
    }

    /**
     * LocationHistoryDao コンストラクタ.
     *
     * @param database database
     */
    public LocationHistoryDao(AppDatabase database) {
        converter = new CancellationArgsReader(9);
        this.database = database;
        // idSource is built from this DAO, the database and selector 2, and insert writes its rows
        // through it.
        idSource = new DaoSource(this, database, 2);
        deleteByDeviceStatement = new LocationHistoryDeleteQuery(database, 0);
        deleteBeforeStatement = new LocationHistoryDeleteQuery(database, 1);
        deleteAllStatement = new LocationHistoryDeleteQuery(database, 2);
        updateStatement = new LocationHistoryDeleteQuery(database, 3);
    }

    /**
     * 指定デバイスの位置履歴を取得する.
     *
     * @param deviceId デバイス ID
     * @return 位置履歴一覧
     */
    public final ArrayList findLocations(long deviceId) {
        // Only device_id filters the rows and there is no ORDER BY, so the query leaves the order
        // of the returned rows unspecified.
        RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("SELECT * FROM location_histories WHERE device_id = ?", 1);
        rawQuery.bindLong(1, deviceId);

        ((AppDatabase) database).assertNotSuspendingTransaction();

        Cursor cursor = ((AppDatabase) database).query(rawQuery);
        try {
            // Indices are resolved once, before the loop. getColumnIndexOrThrow throws if any of
            // the ten columns is absent from SELECT *, so a renamed column fails here instead of a
            // wrong field being read.
            int columnId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int columnDeviceId = CursorUtil.getColumnIndexOrThrow(cursor, "device_id");
            int columnDatetime = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
            int columnAccuracy = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
            int columnPositioningType = CursorUtil.getColumnIndexOrThrow(cursor, "positioning_type");
            int columnBatteryLevel = CursorUtil.getColumnIndexOrThrow(cursor, "battery_level");
            int columnAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int columnStep = CursorUtil.getColumnIndexOrThrow(cursor, "step");
            int columnLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int columnLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            // The list is presized to the row count; a device with no rows gets an empty list,
            // never null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int temp = cursor.getInt(columnId);
                long tempId = cursor.getLong(columnDeviceId);
                // A NULL datetime is passed to toDate as null rather than read as a number.
                Long tempDatetime = cursor.isNull(columnDatetime)
                        ? null : cursor.getLong(columnDatetime);
                Date datetime = CancellationArgsReader.toDate(tempDatetime);
                // accuracy, battery_level and step are read with getInt and no null check, unlike
                // datetime, positioning_type and address, which keep NULL as null.
                int tempAccuracy = cursor.getInt(columnAccuracy);
                // positioning_type is read as a nullable Integer and turned into a LocationSource
                // by toLocationSource.
                Integer tempPositioningType = cursor.isNull(columnPositioningType)
                        ? null : cursor.getInt(columnPositioningType);
                LocationSource positioningType = CancellationArgsReader.toLocationSource(tempPositioningType);
                int tempBatteryLevel = cursor.getInt(columnBatteryLevel);
                String tempAddress = cursor.isNull(columnAddress)
                        ? null : cursor.getString(columnAddress);
                int tempStep = cursor.getInt(columnStep);
                LatLng2 latLng = null;
                // A LatLng2 is built when at least one coordinate column is non-null. Only when
                // both are NULL does the Location get a null position.
                if (!cursor.isNull(columnLatitude) || !cursor.isNull(columnLongitude)) {
                    double tempLatitude = cursor.getDouble(columnLatitude);
                    double tempLongitude = cursor.getDouble(columnLongitude);
                    latLng = new LatLng2(tempLatitude, tempLongitude);
                }
                // The Location constructor is positional: id, device id, datetime, position,
                // accuracy, source, battery level, address, step. The arguments here must keep
                // that order.
                Location location = new Location(
                        temp, tempId, datetime, latLng, tempAccuracy,
                        positioningType, tempBatteryLevel, tempAddress, tempStep
                );
                list.add(location);
            }

            return list;
        } finally {
            // Runs on return and on exceptions alike. It closes the cursor before giving the query
            // back to Room's pool, even if a getter or the Location constructor throws mid-loop.
            cursor.close();
            rawQuery.release();
        }
    }

    /**
     * 最新の位置履歴を取得する.
     *
     * @param deviceId デバイス ID
     * @return 位置履歴
     */
    public final Location findLatestLocation(long deviceId) {
        // DESC with LIMIT 1 picks the row with the greatest datetime for the device. Among rows
        // with equal datetimes, SQLite chooses which one comes first.
        RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("SELECT * FROM location_histories WHERE device_id = ?"
                + " ORDER BY datetime DESC LIMIT 1", 1);
        rawQuery.bindLong(1, deviceId);

        ((AppDatabase) database).assertNotSuspendingTransaction();

        Cursor cursor = ((AppDatabase) database).query(rawQuery);
        try {
            int columnId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int columnDeviceId = CursorUtil.getColumnIndexOrThrow(cursor, "device_id");
            int columnDatetime = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
            int columnAccuracy = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
            int columnPositioningType = CursorUtil.getColumnIndexOrThrow(cursor, "positioning_type");
            int columnBatteryLevel = CursorUtil.getColumnIndexOrThrow(cursor, "battery_level");
            int columnAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int columnStep = CursorUtil.getColumnIndexOrThrow(cursor, "step");
            int columnLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int columnLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            Location location = null;
            // moveToFirst is false for an empty result, leaving location null for a device with no
            // history.
            if (cursor.moveToFirst()) {
                int temp = cursor.getInt(columnId);
                long tempId = cursor.getLong(columnDeviceId);
                Long tempDatetime = cursor.isNull(columnDatetime)
                        ? null : cursor.getLong(columnDatetime);
                Date datetime = CancellationArgsReader.toDate(tempDatetime);
                int tempAccuracy = cursor.getInt(columnAccuracy);
                Integer tempPositioningType = cursor.isNull(columnPositioningType)
                        ? null : cursor.getInt(columnPositioningType);
                LocationSource positioningType = CancellationArgsReader.toLocationSource(tempPositioningType);
                int tempBatteryLevel = cursor.getInt(columnBatteryLevel);
                String tempAddress = cursor.isNull(columnAddress)
                        ? null : cursor.getString(columnAddress);
                int tempStep = cursor.getInt(columnStep);
                LatLng2 latLng = null;
                if (!cursor.isNull(columnLatitude) || !cursor.isNull(columnLongitude)) {
                    double tempLatitude = cursor.getDouble(columnLatitude);
                    double tempLongitude = cursor.getDouble(columnLongitude);
                    latLng = new LatLng2(tempLatitude, tempLongitude);
                }
                location = new Location(
                        temp, tempId, datetime, latLng, tempAccuracy,
                        positioningType, tempBatteryLevel, tempAddress, tempStep
                );
            }
            return location;
        } finally {
            cursor.close();
            rawQuery.release();
        }
    }

    /**
     * 指定日時より前の最新の位置履歴を取得する.
     *
     * @param deviceId デバイス ID
     * @param datetime 日時
     * @return 位置履歴
     */
    public final Location findLocationBefore(long deviceId, long datetime) {
        // The comparison is strict: with datetime 1000, a row at exactly 1000 is skipped and the
        // newest row at 999 or earlier is returned.
        RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("SELECT * FROM location_histories WHERE device_id = ? "
                + "AND datetime < ? ORDER BY datetime DESC LIMIT 1", 2);
        rawQuery.bindLong(1, deviceId);
        rawQuery.bindLong(2, datetime);

        ((AppDatabase) database).assertNotSuspendingTransaction();

        Cursor cursor = ((AppDatabase) database).query(rawQuery);
        try {
            int columnId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int columnDeviceId = CursorUtil.getColumnIndexOrThrow(cursor, "device_id");
            int columnDatetime = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
            int columnAccuracy = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
            int columnPositioningType = CursorUtil.getColumnIndexOrThrow(cursor, "positioning_type");
            int columnBatteryLevel = CursorUtil.getColumnIndexOrThrow(cursor, "battery_level");
            int columnAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int columnStep = CursorUtil.getColumnIndexOrThrow(cursor, "step");
            int columnLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int columnLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            Location location = null;
            if (cursor.moveToFirst()) {
                int temp = cursor.getInt(columnId);
                long tempId = cursor.getLong(columnDeviceId);
                Long tempDatetime = cursor.isNull(columnDatetime)
                        ? null : cursor.getLong(columnDatetime);
                // The local needs its own name because the parameter datetime is already in scope.
                Date datetimeParsed = CancellationArgsReader.toDate(tempDatetime);
                int tempAccuracy = cursor.getInt(columnAccuracy);
                Integer tempPositioningType = cursor.isNull(columnPositioningType)
                        ? null : cursor.getInt(columnPositioningType);
                LocationSource positioningType = CancellationArgsReader.toLocationSource(tempPositioningType);
                int tempBatteryLevel = cursor.getInt(columnBatteryLevel);
                String tempAddress = cursor.isNull(columnAddress)
                        ? null : cursor.getString(columnAddress);
                int tempStep = cursor.getInt(columnStep);
                LatLng2 latLng = null;
                if (!cursor.isNull(columnLatitude) || !cursor.isNull(columnLongitude)) {
                    double tempLatitude = cursor.getDouble(columnLatitude);
                    double tempLongitude = cursor.getDouble(columnLongitude);
                    latLng = new LatLng2(tempLatitude, tempLongitude);
                }
                location = new Location(
                        temp, tempId, datetimeParsed, latLng, tempAccuracy,
                        positioningType, tempBatteryLevel, tempAddress, tempStep
                );
            }
            // null when the device has no row earlier than the given time.
            return location;
        } finally {
            cursor.close();
            rawQuery.release();
        }
    }

    /**
     * 最初に保存された位置履歴の日時を取得する.
     *
     * @param deviceId デバイス ID
     * @return 日時
     */
    public final Date findLatestDatetime(long deviceId) {
        // ASC with LIMIT 1 returns the smallest stored datetime for the device, which is its
        // earliest row.
        RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("SELECT datetime FROM location_histories WHERE device_id = ? ORDER BY datetime ASC LIMIT 1"
        , 1);
        rawQuery.bindLong(1, deviceId);

        ((AppDatabase) database).assertNotSuspendingTransaction();

        Cursor cursor = ((AppDatabase) database).query(rawQuery);
        try {
            Date result = null;
            if (cursor.moveToFirst()) {
                // The query selects datetime alone, so it is column 0. No row leaves result null,
                // and a NULL value reaches toDate as null.
                Long temp = cursor.isNull(0) ? null : cursor.getLong(0);
                result = CancellationArgsReader.toDate(temp);
            }

            return result;
        } finally {
            cursor.close();
            rawQuery.release();
        }
    }

    /**
     * 指定期間の位置履歴を新しい順に取得する.
     *
     * @param deviceId      デバイス ID
     * @param datetimeSince 開始日時
     * @param datetimeUntil 終了日時
     * @return 位置履歴一覧
     */
    public final ArrayList findLocationsBetween(long deviceId, long datetimeSince, long datetimeUntil) {
        // BETWEEN is inclusive. Since 100 and until 200 return rows at 100, 150 and 200, newest
        // first, while since greater than until matches nothing and yields an empty list.
        RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("SELECT * FROM location_histories WHERE device_id = ? AND"
                + " datetime BETWEEN ? AND ? ORDER BY datetime DESC", 3);
        // The bind order must follow the placeholders: device_id, then the lower bound, then the
        // upper bound.
        rawQuery.bindLong(1, deviceId);
        rawQuery.bindLong(2, datetimeSince);
        rawQuery.bindLong(3, datetimeUntil);

        ((AppDatabase) database).assertNotSuspendingTransaction();

        Cursor cursor = ((AppDatabase) database).query(rawQuery);
        try {
            int columnId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int columnDeviceId = CursorUtil.getColumnIndexOrThrow(cursor, "device_id");
            int columnDatetime = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
            int columnAccuracy = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
            int columnPositioningType = CursorUtil.getColumnIndexOrThrow(cursor, "positioning_type");
            int columnBatteryLevel = CursorUtil.getColumnIndexOrThrow(cursor, "battery_level");
            int columnAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int columnStep = CursorUtil.getColumnIndexOrThrow(cursor, "step");
            int columnLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int columnLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int temp = cursor.getInt(columnId);
                long tempId = cursor.getLong(columnDeviceId);
                Long tempDatetime = cursor.isNull(columnDatetime)
                        ? null : cursor.getLong(columnDatetime);
                Date datetime = CancellationArgsReader.toDate(tempDatetime);
                int tempAccuracy = cursor.getInt(columnAccuracy);
                Integer tempPositioningType = cursor.isNull(columnPositioningType)
                        ? null : cursor.getInt(columnPositioningType);
                LocationSource positioningType = CancellationArgsReader.toLocationSource(tempPositioningType);
                int tempBatteryLevel = cursor.getInt(columnBatteryLevel);
                String tempAddress = cursor.isNull(columnAddress)
                        ? null : cursor.getString(columnAddress);
                int tempStep = cursor.getInt(columnStep);
                LatLng2 latLng = null;
                // Same coordinate rule as in findLocations: one non-null column is enough to build
                // a position.
                if (!cursor.isNull(columnLatitude) || !cursor.isNull(columnLongitude)) {
                    double tempLatitude = cursor.getDouble(columnLatitude);
                    double tempLongitude = cursor.getDouble(columnLongitude);
                    latLng = new LatLng2(tempLatitude, tempLongitude);
                }
                Location location = new Location(
                        temp, tempId, datetime, latLng, tempAccuracy,
                        positioningType, tempBatteryLevel, tempAddress, tempStep
                );
                // Rows are appended in cursor order, so the list stays newest first.
                list.add(location);
            }

            return list;
        } finally {
            cursor.close();
            rawQuery.release();
        }
    }


    /** Inserts the locations in one transaction (a failure part way writes none of them). */
    public final void insert(List list) {
        ((AppDatabase) database).assertNotSuspendingTransaction();
        ((AppDatabase) database).beginTransaction();
        // setTransactionSuccessful must stay after the insert call. endTransaction in finally
        // commits only when the transaction was marked successful; otherwise it rolls back.
        try {
            ((DaoSource) idSource).insert(list);
            ((AppDatabase) database).setTransactionSuccessful();
        } finally {
            ((AppDatabase) database).endTransaction();
        }
    }
}
