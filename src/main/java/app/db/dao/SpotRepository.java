package app.db.dao;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Paint;

import androidx.lifecycle.k0_2;

import com.stripe.android.R;

import converter.Converters;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.miteneGPS.db.AppDatabase;
import jp.co.oblato.miteneGPS.db.entity.Spot;

import k4.e0_2;
import k4.i0_2;

import model.LatLng;
import model.RecommendStatus;
import model.SpotType;

import va.p1_2;
import va.w_2;
import va.x_2;
import va.z0_2;

// The fields hold different kinds of objects depending on which constructor was used.
public final class SpotRepository {
    /**
     * Every field is typed Object because each constructor stores unrelated kinds of value in the
     * same slots, so each method casts them to the types it expects.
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
     * Database mode: the fields hold the database, a converter, the insert and update adapters and
     * four prepared statements with indices 0 to 3.
     */
    public SpotRepository(AppDatabase appDatabase) {
        converters = new Converters(9);
        database = appDatabase;
        insertionAdapter = new SpotInsertionAdapter(this, appDatabase, 4);
        updateAdapter = new SpotUpdateAdapter(this, appDatabase, 1);
        firstStatement = new SpotStatement(appDatabase, 0);
        secondStatement = new SpotStatement(appDatabase, 1);
        thirdStatement = new SpotStatement(appDatabase, 2);
        fourthStatement = new SpotStatement(appDatabase, 3);
    }

    /**
     * Report mode: only valid once the fields hold report values, otherwise the casts throw
     * ClassCastException. Every absent required value is listed in one exception, e.g. " gmpAppId
     * platform".
     */
    public final w_2 buildReport() {
        String missing;
        if ((String) database == null) {
            missing = " sdkVersion";
        } else {
            missing = "";
        }
        if ((String) insertionAdapter == null) {
            missing = missing.concat(" gmpAppId");
        }
        if ((Integer) converters == null) {
            missing = com.google.android.material.datepicker.f_2.l(missing, " platform");
        }
        if ((String) updateAdapter == null) {
            missing = com.google.android.material.datepicker.f_2.l(missing, " installationUuid");
        }
        if ((String) firstStatement == null) {
            missing = com.google.android.material.datepicker.f_2.l(missing, " buildVersion");
        }
        if ((String) secondStatement == null) {
            missing = com.google.android.material.datepicker.f_2.l(missing, " displayVersion");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // The last two values are optional and may be null.
        return new w_2((String) database, (String) insertionAdapter, (Integer) converters, (String) updateAdapter,
                (String) firstStatement, (String) secondStatement, (p1_2) thirdStatement, (z0_2) fourthStatement);
    }

    /**
     * Exit-info mode: pid, processName, reasonCode, importance, pss, rss and timestamp are
     * required; the last value may be null.
     */
    public final x_2 buildApplicationExitInfo() {
        String missing;
        if ((Integer) database == null) {
            missing = " pid";
        } else {
            missing = "";
        }
        if ((String) insertionAdapter == null) {
            missing = missing.concat(" processName");
        }
        if ((Integer) converters == null) {
            missing = com.google.android.material.datepicker.f_2.l(missing, " reasonCode");
        }
        if ((Integer) updateAdapter == null) {
            missing = com.google.android.material.datepicker.f_2.l(missing, " importance");
        }
        if ((Long) firstStatement == null) {
            missing = com.google.android.material.datepicker.f_2.l(missing, " pss");
        }
        if ((Long) secondStatement == null) {
            missing = com.google.android.material.datepicker.f_2.l(missing, " rss");
        }
        if ((Long) thirdStatement == null) {
            missing = com.google.android.material.datepicker.f_2.l(missing, " timestamp");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new x_2((Integer) database, (String) insertionAdapter, (Integer) converters, (Integer) updateAdapter,
                (Long) firstStatement, (Long) secondStatement, (Long) thirdStatement, (String) fourthStatement);
    }

    /**
     * Runs the second statement with mode bound to position 1 and deviceId to position 2, so the
     * argument order must match the SQL placeholders.
     */
    public final void updateTelleNex(long mode, long deviceId) {
        ((AppDatabase) database).c();
        p4.h_2 _stmt = ((i0_2) secondStatement).a();
        _stmt.M(1, mode);
        _stmt.M(2, deviceId);
        ((AppDatabase) database).d();
        // The statement is always released in the finally block and the transaction always ended,
        // even when execution fails; without the success mark the write is rolled back.
        try {
            _stmt.s();
            ((AppDatabase) database).q();
        } finally {
            ((AppDatabase) database).m();
            ((i0_2) secondStatement).c(_stmt);
        }
    }

    /**
     * Inserts the whole list in one transaction, so a failure part way leaves none of the rows
     * written. An empty list commits nothing.
     */
    public final void insertSpots(List list) {
        ((AppDatabase) database).c();
        ((AppDatabase) database).d();
        try {
            ((k4.d_2) insertionAdapter).e(list);
            ((AppDatabase) database).q();
        } finally {
            ((AppDatabase) database).m();
        }
    }

    /**
     * Returns only spots with recommend = 0, sorted by type and then newest spot_id first. Returns
     * an empty list when the device has no spots.
     */
    public final ArrayList getSpotsByDevice(long deviceId) {
        e0_2 _rawStmt = e0_2.a(1,
                "SELECT * FROM spots WHERE device_id = ? AND recommend = 0 ORDER BY type ASC, spot_id DESC");
        _rawStmt.M(1, deviceId);
        ((AppDatabase) database).c();
        Cursor _cursor = ((AppDatabase) database).p(_rawStmt);
        ArrayList _result;
        try {
            int _cursorIndexOfSpotId = com.bumptech.glide.d_2.u(_cursor, "spot_id");
            int _cursorIndexOfDeviceId = com.bumptech.glide.d_2.u(_cursor, "device_id");
            int _cursorIndexOfRecommend = com.bumptech.glide.d_2.u(_cursor, "recommend");
            int _cursorIndexOfType = com.bumptech.glide.d_2.u(_cursor, "type");
            int _cursorIndexOfName = com.bumptech.glide.d_2.u(_cursor, "name");
            int _cursorIndexOfRadius = com.bumptech.glide.d_2.u(_cursor, "radius");
            int _cursorIndexOfAddress = com.bumptech.glide.d_2.u(_cursor, "address");
            int _cursorIndexOfRecommendStatus = com.bumptech.glide.d_2.u(_cursor, "recommend_status");
            int _cursorIndexOfLatitude = com.bumptech.glide.d_2.u(_cursor, "latitude");
            int _cursorIndexOfLongitude = com.bumptech.glide.d_2.u(_cursor, "longitude");
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpSpotId = _cursor.getLong(_cursorIndexOfSpotId);
                long _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
                boolean _tmpRecommend = _cursor.getInt(_cursorIndexOfRecommend) != 0;
                // A null type or status column is passed to the converter as null rather than 0.
                Integer _tmpTypeValue = _cursor.isNull(_cursorIndexOfType) ? null
                        : Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                SpotType _tmpType = Converters.toSpotType(_tmpTypeValue);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                int _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
                String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null
                        : _cursor.getString(_cursorIndexOfAddress);
                Integer _tmpStatusValue = _cursor.isNull(_cursorIndexOfRecommendStatus) ? null
                        : Integer.valueOf(_cursor.getInt(_cursorIndexOfRecommendStatus));
                RecommendStatus _tmpRecommendStatus = Converters.toRecommendStatus(_tmpStatusValue);
                LatLng _tmpLatLng;
                // LatLng is null only when both columns are null; if just one is null, getDouble
                // reads it as 0.0.
                if (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLatLng = null;
                } else {
                    double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                    double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                    _tmpLatLng = new LatLng(_tmpLatitude, _tmpLongitude);
                }
                _result.add(new Spot(_tmpSpotId, _tmpDeviceId, _tmpRecommend, _tmpType, _tmpName, _tmpLatLng,
                        _tmpRadius, _tmpAddress, _tmpRecommendStatus));
            }
        } finally {
            // The cursor and the query are released even if mapping a row throws.
            _cursor.close();
            _rawStmt.d();
        }
        return _result;
    }

    /**
     * Style mode: resolves the calendar style's attributes into the fields, then builds a Paint in
     * the default colour of attribute 6.
     */
    public SpotRepository(Context context) {
        TypedArray array = context.obtainStyledAttributes(k0_2.H1(context, R.attr.materialCalendarStyle,
                com.google.android.material.datepicker.m_2.class.getCanonicalName()).data, t8.a_2.s);
        database = b3.d_2.a(context, array.getResourceId(3, 0));
        thirdStatement = b3.d_2.a(context, array.getResourceId(1, 0));
        insertionAdapter = b3.d_2.a(context, array.getResourceId(2, 0));
        converters = b3.d_2.a(context, array.getResourceId(4, 0));
        ColorStateList list = k0_2.z0(context, array, 6);
        updateAdapter = b3.d_2.a(context, array.getResourceId(8, 0));
        firstStatement = b3.d_2.a(context, array.getResourceId(7, 0));
        secondStatement = b3.d_2.a(context, array.getResourceId(9, 0));
        Paint paint = new Paint();
        fourthStatement = paint;
        paint.setColor(list.getDefaultColor());
        // The TypedArray must be recycled only after every attribute has been read.
        array.recycle();
    }

    /**
     * Leaves every field null so a caller can fill them before calling a build method.
     */
    public SpotRepository() {}
}
