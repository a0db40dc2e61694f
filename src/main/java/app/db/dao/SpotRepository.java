/*
 * Reads and writes spots rows through Room on the AppDatabase given to the constructor. Each write
 * runs in its own transaction, which commits only if the write completes without throwing, and
 * uses an adapter or shared statement built once in the constructor. Both reads go through
 * querySpots and differ only in filter and order. querySpots binds the device id and turns each
 * row into a Spot, converting type and recommend_status through CancellationArgsReader and the two
 * coordinates into one LatLng2. Each data method first checks that it is not running inside a
 * suspending transaction.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import storage.CancellationArgsReader;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.miteneGPS.db.AppDatabase;
import jp.co.oblato.miteneGPS.db.entity.Spot;

import app.geofence.LatLng2;
import app.geofence.RecommendStatus;
import app.geofence.SpotType;

/** The spots DAO (AppDatabase.geofenceHistoryDao() hands it out). */
public final class SpotRepository {
    /**
     * Every field is typed Object, as in the other DAOs, so each method casts them to the types
     * it expects.
     */
    public Object database;
    public Object thirdStatement;
    public Object insertionAdapter;
    public Object converters;
    public Object updateAdapter;
    public Object firstStatement;
    public Object secondStatement;
    public Object fourthStatement;

    /**
     * Builds every helper once, against the same AppDatabase, so each call reuses them; the two
     * adapters also receive this repository. Of the four SpotStatement objects, indexes 0 to 3,
     * this class itself runs only secondStatement, in updateTelleNex.
     */
    public SpotRepository(AppDatabase appDatabase) {
        converters = new CancellationArgsReader(9);
        database = appDatabase;
        insertionAdapter = new DaoSource(this, appDatabase, 4);
        updateAdapter = new DeleteDeviceUpdateSpotAdapter(this, appDatabase, 1);
        firstStatement = new SpotStatement(appDatabase, 0);
        secondStatement = new SpotStatement(appDatabase, 1);
        thirdStatement = new SpotStatement(appDatabase, 2);
        fourthStatement = new SpotStatement(appDatabase, 3);
    }

    /**
     * Binds mode to the statement's first placeholder and deviceId to its second, so the
     * statement's SQL must take them in that order; the affected-row count from
     * executeUpdateDelete is dropped.
     */
    public final void updateTelleNex(long mode, long deviceId) {
        ((AppDatabase) database).assertNotSuspendingTransaction();
        // The shared statement is released in the finally block, whether or not the update throws,
        // so it can be handed out again.
        SupportSQLiteStatement _stmt = ((SharedSQLiteStatement) secondStatement).acquire();
        _stmt.bindLong(1, mode);
        _stmt.bindLong(2, deviceId);
        ((AppDatabase) database).beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // change back.
            _stmt.executeUpdateDelete();
            ((AppDatabase) database).setTransactionSuccessful();
        } finally {
            ((AppDatabase) database).endTransaction();
            ((SharedSQLiteStatement) secondStatement).release(_stmt);
        }
    }

    /**
     * Inserts the whole list in one transaction, so if one insert throws, none of the rows are
     * kept; an empty list commits an empty transaction.
     */
    public final void insertSpots(List list) {
        ((AppDatabase) database).assertNotSuspendingTransaction();
        ((AppDatabase) database).beginTransaction();
        try {
            ((EntityInsertionAdapter) insertionAdapter).insert(list);
            ((AppDatabase) database).setTransactionSuccessful();
        } finally {
            ((AppDatabase) database).endTransaction();
        }
    }

    /**
     * Only rows with recommend = 0, by type ascending, then newest spot_id first; for example (id
     * 5, type 1), (id 7, type 0) and (id 9, type 1) come back as 7, 9, 5.
     */
    public final ArrayList getSpotsByDevice(long deviceId) {
        return querySpots("SELECT * FROM spots WHERE device_id = ? AND recommend = 0 ORDER BY type ASC, spot_id DESC", deviceId);
    }

    /** Every spot of the device, the recommended ones after the others (the spot list, SET-S17). */
    public final ArrayList getSpots(long deviceId) {
        // Sorting recommend ascending puts rows holding 0 before rows holding 1; within each group
        // the order matches getSpotsByDevice.
        return querySpots("SELECT * FROM spots WHERE device_id = ? ORDER BY recommend ASC, type ASC, spot_id DESC", deviceId);
    }

    /**
     * sql must have exactly one placeholder, for deviceId, and must return all ten columns read
     * below; the result keeps cursor order and is an empty list when no row matches.
     */
    private ArrayList querySpots(String sql, long deviceId) {
        RoomSQLiteQuery _rawStmt = RoomSQLiteQuery.acquire(sql, 1);
        _rawStmt.bindLong(1, deviceId);
        ((AppDatabase) database).assertNotSuspendingTransaction();
        Cursor _cursor = ((AppDatabase) database).query(_rawStmt);
        ArrayList _result;
        try {
            // Columns are looked up by name, so a missing column throws here, before any row is
            // read.
            int _cursorIndexOfSpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_id");
            int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
            int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            int _cursorIndexOfRecommendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend_status");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpSpotId = _cursor.getLong(_cursorIndexOfSpotId);
                long _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
                boolean _tmpRecommend = _cursor.getInt(_cursorIndexOfRecommend) != 0;
                // A NULL type stays null rather than becoming 0 and goes to toSpotType as is;
                // recommend_status is read the same way.
                Integer _tmpTypeValue = _cursor.isNull(_cursorIndexOfType) ? null
                        : Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                SpotType _tmpType = CancellationArgsReader.toSpotType(_tmpTypeValue);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                int _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
                String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null
                        : _cursor.getString(_cursorIndexOfAddress);
                Integer _tmpStatusValue = _cursor.isNull(_cursorIndexOfRecommendStatus) ? null
                        : Integer.valueOf(_cursor.getInt(_cursorIndexOfRecommendStatus));
                RecommendStatus _tmpRecommendStatus = CancellationArgsReader.toRecommendStatus(_tmpStatusValue);
                LatLng2 _tmpLatLng;
                // LatLng2 is null only when both coordinates are NULL; if either column holds a
                // value, both are read with getDouble.
                if (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLatLng = null;
                } else {
                    double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                    double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                    _tmpLatLng = new LatLng2(_tmpLatitude, _tmpLongitude);
                }
                _result.add(new Spot(_tmpSpotId, _tmpDeviceId, _tmpRecommend, _tmpType, _tmpName, _tmpLatLng,
                        _tmpRadius, _tmpAddress, _tmpRecommendStatus));
            }
        } finally {
            // Closing the cursor and returning the query to Room's pool happen even if mapping a
            // row throws.
            _cursor.close();
            _rawStmt.release();
        }
        return _result;
    }

    /**
     * Leaves every field null.
     */
    public SpotRepository() {}
}
