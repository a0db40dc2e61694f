/*
 * One Callable serves several row queries, chosen by kind when it is built. call() runs the stored
 * query on the DAO's database, maps each cursor row to an entity and returns the list. Column
 * positions are looked up by name once before the loop, and nullable columns are checked before
 * they are read. The cursor is closed in finally whether mapping succeeds or throws. The query is
 * kept across calls, so each re-run reuses it.
 */
package b4;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.db.dao.CrashlyticsSettingsStore;
import app.db.dao.LocationHistoryDao;
import app.geofence.LatLng2;
import app.geofence.LocationSource;
import app.geofence.Visit;
import jp.co.oblato.miteneGPS.db.AppDatabase;
import jp.co.oblato.miteneGPS.db.entity.Location;
import storage.CancellationArgsReader;

/**
 * The queries of LiveData that Room generates for the DAOs (app code under an obfuscated name);
 * {@code kind} tells which: 6 reads location histories, 7 notice-button histories, each with the
 * given query, again each time its table changes.
 */
public final class e_2 implements Callable<List<?>> {
    /**
     * Any value other than 6 takes the default branch, so 7 and any unknown kind alike read Visit
     * rows.
     */
    private final int kind;
    /**
     * call() casts this to the DAO its branch expects; a DAO of another type fails there with a
     * ClassCastException.
     */
    private final Object dao;
    private final RoomSQLiteQuery query;

    public e_2(int kind, Object dao, RoomSQLiteQuery query) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<?> call() {
        switch (kind) {
            case 6: {
                Cursor cursor = ((AppDatabase) ((LocationHistoryDao) dao).database).query(query);
                try {
                    // getColumnIndexOrThrow fails at once if a column is absent from the query's
                    // result, before any row is read.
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
                    List<Location> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL datetime reaches the converter as null instead of being read as
                        // 0.
                        Date datetime = CancellationArgsReader.toDate(cursor.isNull(columnDatetime) ? null : cursor.getLong(columnDatetime));
                        LocationSource positioningType = CancellationArgsReader.toLocationSource(
                                cursor.isNull(columnPositioningType) ? null : cursor.getInt(columnPositioningType));
                        LatLng2 latLng = null;
                        // latLng stays null only when both latitude and longitude are NULL.
                        if (!cursor.isNull(columnLatitude) || !cursor.isNull(columnLongitude)) {
                            latLng = new LatLng2(cursor.getDouble(columnLatitude), cursor.getDouble(columnLongitude));
                        }
                        // The integer columns are read with getInt without a NULL check; only
                        // address may come back null.
                        list.add(new Location(cursor.getInt(columnId), cursor.getLong(columnDeviceId), datetime, latLng,
                                cursor.getInt(columnAccuracy), positioningType, cursor.getInt(columnBatteryLevel),
                                cursor.isNull(columnAddress) ? null : cursor.getString(columnAddress), cursor.getInt(columnStep)));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = ((AppDatabase) ((CrashlyticsSettingsStore) dao).database).query(query);
                try {
                    int columnId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int columnDeviceId = CursorUtil.getColumnIndexOrThrow(cursor, "device_id");
                    int columnDatetime = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
                    int columnDialogDisplayed = CursorUtil.getColumnIndexOrThrow(cursor, "dialog_displayed");
                    int columnDetailDisplayed = CursorUtil.getColumnIndexOrThrow(cursor, "detail_displayed");
                    List<Visit> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Date datetime = CancellationArgsReader.toDate(cursor.isNull(columnDatetime) ? null : cursor.getLong(columnDatetime));
                        // The two flags are stored as integers, so any nonzero value reads as
                        // true: 1 gives true and 0 gives false.
                        list.add(new Visit(cursor.getInt(columnId), cursor.getLong(columnDeviceId), datetime,
                                cursor.getInt(columnDialogDisplayed) != 0, cursor.getInt(columnDetailDisplayed) != 0));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    protected void finalize() {
        // The query is released only here, so every call() can reuse it while this Callable is
        // reachable.
        query.release();
    }
}
