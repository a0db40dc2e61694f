/*
 * Loads the newest action_range row with pattern 0 for one device and maps it to a MonthData,
 * which invoke returns as the coroutine's result. The query comes from a pooled RawQuery, runs
 * against the action-range DAO's database and is read once through an Android Cursor. Both the
 * cursor and the query are released in a finally block. The body never suspends, so the value
 * comes back from a single invokeSuspend call, and an empty result yields null.
 */
package fenvalio;

import android.database.Cursor;

import app.db.dao.BaseDao;
import app.settings.operationmode.LocationRepository;
import database.CancellationArgsReader;
import database.DatabaseProvider;
import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.db.AppDatabase;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import model.DialogDate;
import model.MonthData;
import model.PatternType;
import model.RangeData;
import sqlite.RawQuery;
import util.CoroutineUtils;

public final class LoadActionRangeCoroutine extends SuspendLambda implements Function2 {
    public final FenvaLioPresenter owner;
    public final GpsDevice device;

    public LoadActionRangeCoroutine(FenvaLioPresenter owner, GpsDevice device, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.device = device;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadActionRangeCoroutine(owner, device, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the Unit-returning presenter coroutines, invoke passes the body's return value
        // through, so callers receive the MonthData or null.
        return ((LoadActionRangeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        LocationRepository locationRepository = owner.locationRepository;
        long j = device.deviceId;
        locationRepository.getClass();
        MiteneGpsApp app = MiteneGpsApp.instance;
        BaseDao dao = DatabaseProvider.getDatabase().getActionRangeDao();
        dao.getClass();
        // Latest month of the device's range data with pattern 0
        RawQuery query = RawQuery.acquire(1,
                "SELECT * FROM action_range WHERE device_id = ? AND pattern = 0 ORDER BY year DESC, month DESC LIMIT 1");
        // The single placeholder takes the device id. Given rows for months 11 and 12 of the same
        // year, month 12 sorts first and LIMIT 1 keeps only that row.
        query.bindLong(1, j);
        ((AppDatabase) dao.database).assertNotSuspendingTransaction();
        // The cursor must be closed and the query released whatever happens while reading, hence
        // the try/finally around every read below.
        Cursor cursor = ((AppDatabase) dao.database).query(query);
        Object monthData;
        try {
            int deviceIdIndex = com.bumptech.glide.d_2.u(cursor, "device_id");
            int patternIndex = com.bumptech.glide.d_2.u(cursor, "pattern");
            int idIndex = com.bumptech.glide.d_2.u(cursor, "_id");
            int yearIndex = com.bumptech.glide.d_2.u(cursor, "year");
            int monthIndex = com.bumptech.glide.d_2.u(cursor, "month");
            int rangeDataIndex = com.bumptech.glide.d_2.u(cursor, "range_data");
            boolean moveToFirst = cursor.moveToFirst();
            String rangeText = null;
            monthData = null;
            // When there is no row, monthData stays null, and null becomes the coroutine's result.
            if (moveToFirst) {
                long deviceId = cursor.getLong(deviceIdIndex);
                // A SQL NULL in pattern reaches readPattern as a null Integer, not as 0.
                Integer pattern = cursor.isNull(patternIndex) ? null : Integer.valueOf(cursor.getInt(patternIndex));
                ((CancellationArgsReader) dao.converter).getClass();
                PatternType patternType = CancellationArgsReader.readPattern(pattern);
                DialogDate date;
                // date is null only when both year and month are NULL; if just one of them is
                // NULL, a DialogDate is still built from both columns.
                if (cursor.isNull(yearIndex) && cursor.isNull(monthIndex)) {
                    date = null;
                } else {
                    int year = cursor.getInt(yearIndex);
                    int month = cursor.getInt(monthIndex);
                    date = new DialogDate(year, month);
                }
                RangeData rangeData;
                // A NULL range_data column gives a null RangeData instead of a RangeData wrapping
                // null text.
                if (!cursor.isNull(rangeDataIndex)) {
                    if (!cursor.isNull(rangeDataIndex)) {
                        rangeText = cursor.getString(rangeDataIndex);
                        monthData = rangeText;
                    }
                    rangeData = new RangeData(rangeText);
                } else {
                    rangeData = null;
                }
                MonthData data = new MonthData(deviceId, date, patternType, rangeData);
                monthData = data;
                // The row id is copied from the _id column after the MonthData has been built.
                data.id = cursor.getInt(idIndex);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return monthData;
    }
}
