/*
 * Coroutine body that loads a device's location history and reports whether any row has a battery
 * level of 3 or more. When the latest location has a date, only newer rows are read through a raw
 * query and mapped to Location objects column by column; otherwise the DAO's findByDevice supplies
 * the rows. invokeSuspend returns the Boolean and invoke passes it on unchanged. The query runs on
 * the calling thread.
 */
package fenvalio;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import continuations.Continuation;
import coroutines.SuspendLambda;
import app.db.dao.LocationHistoryDao;
import functions.Function2;
import lang.Unit;
import model.LatLng2;
import model.LocationSource;
import results.CoroutineUtils;
import sqlite.RawQuery;
import storage.CancellationArgsReader;
import storage.DatabaseProvider;

import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.db.AppDatabase;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.db.entity.Location;

public final class RecentLocationChecker extends SuspendLambda implements Function2 {
    public final FenvaLioPresenter presenter;
    public final GpsDevice device;
    public final Location latestLocation;

    public RecentLocationChecker(FenvaLioPresenter presenter, GpsDevice device, Location latestLocation, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.device = device;
        this.latestLocation = latestLocation;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        GpsDevice device = this.device;
        Location latestLocation = this.latestLocation;
        return new RecentLocationChecker(this.presenter, device, latestLocation, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RecentLocationChecker) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        long deviceId = this.device.deviceId;
        Location latestLocation = this.latestLocation;
        Date since;
        // A null latestLocation and a location with a null date both lead to the findByDevice
        // branch.
        if (latestLocation != null) {
            since = latestLocation.date;
        } else {
            since = null;
        }
        ArrayList list;
        if (since != null) {
            MiteneGpsApp app = MiteneGpsApp.instance;
            LocationHistoryDao locationDao = DatabaseProvider.getDatabase().locationHistoryDao();
            // getTime gives milliseconds since the epoch, and the SQL uses datetime > ?, so a row
            // with exactly this time is left out.
            long time = since.getTime();
            // There are two bind arguments: the device id at index 1 and the time at index 2.
            RawQuery query = RawQuery.acquire(2, "SELECT * FROM location_histories WHERE device_id = ? AND datetime > ?");
            query.bindLong(1, deviceId);
            query.bindLong(2, time);
            ((AppDatabase) locationDao.database).assertNotSuspendingTransaction();
            Cursor cursor = ((AppDatabase) locationDao.database).query(query);
            try {
                int idIndex = com.bumptech.glide.d_2.u(cursor, "_id");
                int deviceIdIndex = com.bumptech.glide.d_2.u(cursor, "device_id");
                int datetimeIndex = com.bumptech.glide.d_2.u(cursor, "datetime");
                int accuracyIndex = com.bumptech.glide.d_2.u(cursor, "accuracy");
                int positioningTypeIndex = com.bumptech.glide.d_2.u(cursor, "positioning_type");
                int batteryIndex = com.bumptech.glide.d_2.u(cursor, "battery_level");
                int addressIndex = com.bumptech.glide.d_2.u(cursor, "address");
                int stepIndex = com.bumptech.glide.d_2.u(cursor, "step");
                int latitudeIndex = com.bumptech.glide.d_2.u(cursor, "latitude");
                int longitudeIndex = com.bumptech.glide.d_2.u(cursor, "longitude");
                // The list is sized to the row count up front, so it does not grow while filling,
                // and no rows gives an empty list.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(idIndex);
                    long locationDeviceId = cursor.getLong(deviceIdIndex);
                    // A null datetime column reaches toDate as null rather than 0.
                    Long datetime = cursor.isNull(datetimeIndex) ? null : Long.valueOf(cursor.getLong(datetimeIndex));
                    Date date = CancellationArgsReader.toDate(datetime);
                    int accuracy = cursor.getInt(accuracyIndex);
                    // Likewise, a null positioning_type reaches toLocationSource as null.
                    Integer positioningValue = cursor.isNull(positioningTypeIndex) ? null : Integer.valueOf(cursor.getInt(positioningTypeIndex));
                    LocationSource positioningType = CancellationArgsReader.toLocationSource(positioningValue);
                    int battery = cursor.getInt(batteryIndex);
                    String address = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
                    int step = cursor.getInt(stepIndex);
                    LatLng2 latLng;
                    // Coordinates are null only when both columns are null, and if just one is
                    // null a LatLng2 is still built from both getDouble reads.
                    if (cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) {
                        latLng = null;
                    } else {
                        double latitude = cursor.getDouble(latitudeIndex);
                        double longitude = cursor.getDouble(longitudeIndex);
                        latLng = new LatLng2(latitude, longitude);
                    }
                    // Constructor order differs from column order, with the coordinates coming
                    // right after the date.
                    list.add(new Location(id, locationDeviceId, date, latLng, accuracy, positioningType, battery, address, step));
                }
            } finally {
                // The cursor and query are released in finally even if mapping a row throws.
                cursor.close();
                query.release();
            }
        } else {
            MiteneGpsApp app = MiteneGpsApp.instance;
            list = DatabaseProvider.getDatabase().locationHistoryDao().findByDevice(deviceId);
        }
        // True when any of the locations has a battery level of at least 3.
        Iterator iterator = list.iterator();
        Object found;
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            // For batteries 1, 2 and 4 the loop stops at 4 and the method returns true, while
            // batteries 1 and 2, or an empty list, leave found null and give false.
            if (((Location) found).battery >= 3) {
                break;
            }
        }
        return found != null;
    }
}
