/*
 * Coroutine body that reads every spot row with recommend = 1 and recommend_status = 0 and returns
 * them as a list of Spot objects. invokeSuspend runs the query on the calling thread, maps each
 * cursor row column by column and releases the cursor and query before returning, and invoke hands
 * the list back to its caller.
 */
package fenvalio;

import android.database.Cursor;

import java.util.ArrayList;

import continuations.Continuation;
import coroutines.SuspendLambda;
import app.db.dao.SpotRepository;
import functions.Function2;
import lang.Unit;
import model.LatLng2;
import model.RecommendStatus;
import model.SpotType;
import results.CoroutineUtils;
import sqlite.RawQuery;
import storage.CancellationArgsReader;
import storage.DatabaseProvider;

import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.db.AppDatabase;
import jp.co.oblato.miteneGPS.db.entity.Spot;

public final class RecommendedSpotsLoader extends SuspendLambda implements Function2 {
    public final FenvaLioPresenter presenter;

    public RecommendedSpotsLoader(FenvaLioPresenter presenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RecommendedSpotsLoader(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RecommendedSpotsLoader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        MiteneGpsApp app = MiteneGpsApp.instance;
        SpotRepository spotRepository = DatabaseProvider.getDatabase().spotRepository();
        // There are no bind arguments, since both filter values are literals in the SQL.
        RawQuery query = RawQuery.acquire(0, "SELECT * FROM spots WHERE recommend = 1 AND recommend_status = 0");
        ((AppDatabase) spotRepository.database).assertNotSuspendingTransaction();
        Cursor cursor = ((AppDatabase) spotRepository.database).query(query);
        ArrayList list;
        try {
            int spotIdIndex = com.bumptech.glide.d_2.u(cursor, "spot_id");
            int deviceIdIndex = com.bumptech.glide.d_2.u(cursor, "device_id");
            int recommendIndex = com.bumptech.glide.d_2.u(cursor, "recommend");
            int typeIndex = com.bumptech.glide.d_2.u(cursor, "type");
            int nameIndex = com.bumptech.glide.d_2.u(cursor, "name");
            int radiusIndex = com.bumptech.glide.d_2.u(cursor, "radius");
            int addressIndex = com.bumptech.glide.d_2.u(cursor, "address");
            int statusIndex = com.bumptech.glide.d_2.u(cursor, "recommend_status");
            int latitudeIndex = com.bumptech.glide.d_2.u(cursor, "latitude");
            int longitudeIndex = com.bumptech.glide.d_2.u(cursor, "longitude");
            // The list is sized to the row count up front, and no matching rows gives an empty
            // list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long spotId = cursor.getLong(spotIdIndex);
                long deviceId = cursor.getLong(deviceIdIndex);
                // Any non-zero integer maps to true, and the WHERE clause keeps only rows with 1,
                // so this is always true here.
                boolean recommend = cursor.getInt(recommendIndex) != 0;
                Integer typeValue = cursor.isNull(typeIndex) ? null : Integer.valueOf(cursor.getInt(typeIndex));
                // A null type column reaches toSpotType as null.
                SpotType type = CancellationArgsReader.toSpotType(typeValue);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                int radius = cursor.getInt(radiusIndex);
                String address = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
                // NULL = 0 is not true in SQL, so only rows with status 0 arrive and statusValue
                // is always 0 here.
                Integer statusValue = cursor.isNull(statusIndex) ? null : Integer.valueOf(cursor.getInt(statusIndex));
                RecommendStatus status = CancellationArgsReader.toRecommendStatus(statusValue);
                LatLng2 latLng;
                // Coordinates are null only when both columns are null, and if just one is null a
                // LatLng2 is still built from both reads.
                if (cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) {
                    latLng = null;
                } else {
                    double latitude = cursor.getDouble(latitudeIndex);
                    double longitude = cursor.getDouble(longitudeIndex);
                    latLng = new LatLng2(latitude, longitude);
                }
                // Constructor order differs from column order, with the coordinates coming after
                // name and before radius and address.
                list.add(new Spot(spotId, deviceId, recommend, type, name, latLng, radius, address, status));
            }
        } finally {
            // The cursor and query are released in finally even if mapping a row throws.
            cursor.close();
            query.release();
        }
        return list;
    }
}
