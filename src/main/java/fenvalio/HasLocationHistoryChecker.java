/*
 * Coroutine body that answers whether the local database holds any location history rows for one
 * device. invokeSuspend runs a COUNT query bound to the device id on the calling thread and
 * returns a Boolean, and invoke returns that value instead of Unit.
 */
package fenvalio;

import android.database.Cursor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.db.dao.LocationHistoryDao;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.util.CoroutineUtils;
import androidx.room.RoomSQLiteQuery;


import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.db.AppDatabase;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class HasLocationHistoryChecker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FenvaLioPresenter presenter;
    public final GpsDevice device;

    public HasLocationHistoryChecker(FenvaLioPresenter presenter, GpsDevice device, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.device = device;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HasLocationHistoryChecker(this.presenter, this.device, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HasLocationHistoryChecker) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        long deviceId = this.device.deviceId;
        MiteneGpsApp app = MiteneGpsApp.instance;
        LocationHistoryDao locationDao = MiteneGpsApp.database.locationHistoryDao();
        boolean hasHistory = true;
        // There is one bind argument, and bindLong fills the ? at index 1 because SQLite bind
        // indexes start at 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM location_histories WHERE device_id = ?", 1);
        query.bindLong(1, deviceId);
        ((AppDatabase) locationDao.database).assertNotSuspendingTransaction();
        Cursor cursor = ((AppDatabase) locationDao.database).query(query);
        int count;
        try {
            // A cursor with no first row counts as 0.
            count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // Closing the cursor and releasing the query in finally runs even when reading the
            // count throws.
            cursor.close();
            query.release();
        }
        // Any positive count gives true and 0 gives false, so for example 5 rows yields true.
        return count <= 0 ? false : hasHistory;
    }
}
