/*
 * Runs one of several background jobs chosen by kind, reading its receiver from arg and its input
 * from data. Kind 0 performs a ModernAsyncTask's load through its host and posts the result. Kinds
 * 1 and 2 return values from service objects, kinds 3 and 5 go through processCachedReports, and
 * kind 4 returns null after one call. Kind 6 and any other value read database rows into lists via
 * queryEntities, and kinds 6 and 7 call d() on their query object in finalize.
 */
package app.asynctask;

import android.database.Cursor;
import android.os.Binder;
import android.os.Process;
import android.util.Log;

import androidx.lifecycle.k0_2;

import app.converter.CancellationArgsReader;

import app.db.dao.LocationHistoryDao;
import app.db.dao.CrashlyticsSettingsStore;

import app.geofence.LatLng2;
import app.geofence.LocationSource;
import app.geofence.Visit;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import jp.co.oblato.miteneGPS.db.AppDatabase;
import jp.co.oblato.miteneGPS.db.entity.Location;

import k4.e0_2;

import app.measurement.f6_2;
import app.measurement.g_2;
import app.measurement.h_2;
import app.measurement.i4_2;
import app.measurement.k_2;
import app.measurement.z5_2;

import tasks.t_2;

import ta.f_2;
import ta.j_2;
import ta.m_2;
import ta.p_2;

import x9.d_2;

import ya.a_2;
import ya.b_2;

public final class TaskCallable implements Callable {

    /**
     * Selects the job in call and also the branch in queryEntities, processCachedReports and
     * finalize, so one value must fit all of these switches.
     */
    public final int kind;
    public final Object arg;        // receiver of the work, depending on kind: task, DAO or service object
    /**
     * Job input, cast per kind: the params array for 0 (null when built by ModernAsyncTask), a
     * String for 1 and 4, an f6_2 for 2, a non-null Boolean for 3, a CrashlyticsSettingsStore for
     * 5 and an e0_2 query for 6 and above.
     */
    public Object data;

    public TaskCallable(int kind, Object arg, Object data) {
        this.kind = kind;
        this.arg = arg;
        this.data = data;
    }

    /**
     * Kind 0 worker for a task, with no params.
     */
    public TaskCallable(ModernAsyncTask task) {
        this(0, task, null);
    }

    /**
     * Runs the stored query against the receiver's database and maps every row to an entity: kind
     * 6 yields Location rows and any other kind yields Visit rows. The cursor is closed in finally
     * even when mapping throws, and zero rows give an empty list.
     */
    public final ArrayList queryEntities() {
        ArrayList arrayList;
        int wKind = this.kind;
        Object wHost = this.arg;
        e0_2 wQuery;
        Cursor wCursor;

        switch (wKind) {
            case 6:
                wQuery = (e0_2) this.data;
                wCursor = ((AppDatabase) ((LocationHistoryDao) wHost).database).p(wQuery);
                try {
                    // These ints, one per column name, are computed once before the loop and used
                    // as the cursor column indexes for every row.
                    int columnId = com.bumptech.glide.d_2.u(wCursor, "_id");
                    int columnDeviceId = com.bumptech.glide.d_2.u(wCursor, "device_id");
                    int columnDatetime = com.bumptech.glide.d_2.u(wCursor, "datetime");
                    int columnAccuracy = com.bumptech.glide.d_2.u(wCursor, "accuracy");
                    int columnPositioningType = com.bumptech.glide.d_2.u(wCursor, "positioning_type");
                    int columnBatteryLevel = com.bumptech.glide.d_2.u(wCursor, "battery_level");
                    int columnAddress = com.bumptech.glide.d_2.u(wCursor, "address");
                    int columnStep = com.bumptech.glide.d_2.u(wCursor, "step");
                    int columnLatitude = com.bumptech.glide.d_2.u(wCursor, "latitude");
                    int columnLongitude = com.bumptech.glide.d_2.u(wCursor, "longitude");
                    // Presized to the row count, so the list does not grow while rows are copied.
                    arrayList = new ArrayList(wCursor.getCount());
                    while (wCursor.moveToNext()) {
                        int id = wCursor.getInt(columnId);
                        long deviceId = wCursor.getLong(columnDeviceId);
                        Long datetime;
                        Date date;
                        int accuracy = wCursor.getInt(columnAccuracy);
                        Integer positioningType;
                        LocationSource positioningSource;
                        int batteryLevel = wCursor.getInt(columnBatteryLevel);
                        String address;
                        int step = wCursor.getInt(columnStep);
                        LatLng2 latLng;

                        // Nullable columns are checked with isNull first, so SQL NULL stays null
                        // instead of becoming a primitive default before the converter builds the
                        // Date.
                        datetime = wCursor.isNull(columnDatetime) ? null : Long.valueOf(wCursor.getLong(columnDatetime));
                        ((CancellationArgsReader) ((LocationHistoryDao) wHost).converter).getClass();
                        date = CancellationArgsReader.toDate(datetime);
                        positioningType = wCursor.isNull(columnPositioningType) ? null : Integer.valueOf(wCursor.getInt(columnPositioningType));
                        ((CancellationArgsReader) ((LocationHistoryDao) wHost).converter).getClass();
                        positioningSource = CancellationArgsReader.toLocationSource(positioningType);
                        address = wCursor.isNull(columnAddress) ? null : wCursor.getString(columnAddress);
                        // The position is null only when both coordinates are NULL; if just one is
                        // NULL, a LatLng2 is still built from both columns.
                        if (wCursor.isNull(columnLatitude) && wCursor.isNull(columnLongitude)) {
                            latLng = null;
                        } else {
                            double lat = wCursor.getDouble(columnLatitude);
                            double lng = wCursor.getDouble(columnLongitude);
                            latLng = new LatLng2(lat, lng);
                        }
                        Location entity = new Location(id, deviceId, date, latLng, accuracy, positioningSource, batteryLevel, address, step);
                        arrayList.add(entity);
                    }
                    return arrayList;
                } finally {
                    wCursor.close();
                }
            default:
                wQuery = (e0_2) this.data;
                // Same pattern for Visit rows, with the receiver cast to CrashlyticsSettingsStore.
                wCursor = ((AppDatabase) ((CrashlyticsSettingsStore) wHost).database).p(wQuery);
                try {
                    int columnId = com.bumptech.glide.d_2.u(wCursor, "_id");
                    int columnDeviceId = com.bumptech.glide.d_2.u(wCursor, "device_id");
                    int columnDatetime = com.bumptech.glide.d_2.u(wCursor, "datetime");
                    int columnDialogDisplayed = com.bumptech.glide.d_2.u(wCursor, "dialog_displayed");
                    int columnDetailDisplayed = com.bumptech.glide.d_2.u(wCursor, "detail_displayed");
                    arrayList = new ArrayList(wCursor.getCount());
                    while (wCursor.moveToNext()) {
                        int id = wCursor.getInt(columnId);
                        long deviceId = wCursor.getLong(columnDeviceId);
                        Long datetime;
                        Date date;
                        boolean dialogDisplayed;
                        boolean detailDisplayed;

                        datetime = wCursor.isNull(columnDatetime) ? null : Long.valueOf(wCursor.getLong(columnDatetime));
                        ((CancellationArgsReader) ((CrashlyticsSettingsStore) wHost).converter).getClass();
                        date = CancellationArgsReader.toDate(datetime);
                        // Flags are stored as integers: 0 reads false, and any other value, such
                        // as 1 or 2, reads true.
                        dialogDisplayed = wCursor.getInt(columnDialogDisplayed) != 0;
                        detailDisplayed = wCursor.getInt(columnDetailDisplayed) != 0;
                        Visit entity = new Visit(id, deviceId, date, dialogDisplayed, detailDisplayed);
                        arrayList.add(entity);
                    }
                    return arrayList;
                } finally {
                    wCursor.close();
                }
        }
    }

    /**
     * For kind 3, the Boolean in data picks between deleting cached report files and sending them;
     * kind 5, like any other kind, hands the receiver and data to m_2.a. Because of unboxing, a
     * null data in kind 3 throws NullPointerException.
     */
    public final t_2 processCachedReports() {
        t_2 task;
        int wKind = this.kind;
        Object wHost = this.arg;

        switch (wKind) {
            case 3:
                // When false: delete every file the filter accepts in one directory, pass the
                // listings of three more directories to a_2.a, call o.d(null) and return
                // k0_2.q0(null).
                if (!((Boolean) this.data)) {
                    // Level 2 is verbose; the message is written only when that level is enabled
                    // for the tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    d_2 wHolder = (d_2) wHost;
                    j_2 wController = (j_2) wHolder.q;
                    f_2 wFilter = j_2.p;
                    for (File file : (List<File>) b_2.r(((File) wController.f.b).listFiles(wFilter))) {
                        file.delete();
                    }
                    b_2 wStore = ((j_2) wHolder.q).k.b.b;
                    a_2.a(b_2.r(((File) wStore.d).listFiles()));
                    a_2.a(b_2.r(((File) wStore.e).listFiles()));
                    a_2.a(b_2.r(((File) wStore.f).listFiles()));
                    ((j_2) wHolder.q).o.d(null);
                    task = k0_2.q0(null);
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }
                    // When true: call f.d(null) on the data-collection object, then continue task
                    // d on the controller's executor with a new d_2 built from this callable and
                    // that executor.
                    boolean wAllowUnprivileged = ((Boolean) this.data).booleanValue();
                    p_2 wDataCollection = ((j_2) ((d_2) wHost).q).b;
                    if (!wAllowUnprivileged) {
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    wDataCollection.f.d(null);
                    Executor wExecutor = (Executor) ((j_2) ((d_2) wHost).q).d.c;
                    task = ((Task) ((d_2) wHost).d).k(wExecutor, new d_2(10, this, wExecutor));
                }
                return task;
            default:
                return m_2.a((m_2) wHost, (CrashlyticsSettingsStore) this.data);
        }
    }

    @Override
    public final Object call() {
        Object bundle;
        int wKind = this.kind;
        Object wHost = this.arg;
        ModernAsyncTask wTask;
        z5_2 wService;
        i4_2 wServiceContainer;
        k_2 wAnalyticsStore;
        h_2 wConsent;
        int wPriority;

        switch (wKind) {
            // Marks the task invoked first, so TaskFuture.done does not post a second result.
            case 0:
                wTask = (ModernAsyncTask) wHost;
                wTask.taskInvoked.set(true);
                bundle = null;
                try {
                    // Background priority keeps the load from competing with the UI thread.
                    wPriority = Process.THREAD_PRIORITY_BACKGROUND;
                    Process.setThreadPriority(wPriority);
                    Object[] wParams = (Object[]) this.data;
                    wTask.getClass();
                    Void[] wVoidParams = (Void[]) wParams;
                    bundle = wTask.host.loadInBackground();
                    Binder.flushPendingCommands();
                    return bundle;
                } catch (Throwable e) {
                    // A failed load is flagged cancelled so the handler takes its cancelled
                    // branch; the exception still propagates to the future.
                    wTask.cancelled.set(true);
                    throw e;
                } finally {
                    // Posts in every case, with null when the load threw, so the handler always
                    // runs and counts down the task's latch.
                    wTask.postResult(bundle);
                }
            // Calls a.a() and z5_2.H on the store before returning the store's S for the String in
            // data.
            case 1:
                wServiceContainer = (i4_2) wHost;
                wServiceContainer.a.a();
                wAnalyticsStore = wServiceContainer.a.q;
                z5_2.H(wAnalyticsStore);
                return wAnalyticsStore.S((String) this.data);
            case 2:
                wService = (z5_2) wHost;
                String wAppId = ((f6_2) this.data).c;
                k0_2.D(wAppId);
                wConsent = wService.K(wAppId);
                g_2 wStorage = g_2.ANALYTICS_STORAGE;
                // Both the stored consent for the app id and the consent carried in data's X1 must
                // allow analytics storage. If either denies it, the call logs and returns null;
                // for example, stored consent allowed with request consent denied gives null.
                if (!(wConsent.f(wStorage) && h_2.b(((f6_2) this.data).X1).f(wStorage))) {
                    wService.d().P1.a("Analytics storage consent denied. Returning null app instance id");
                    return null;
                } else {
                    return wService.I((f6_2) this.data).F();
                }
            // Kinds 3 and 5 share processCachedReports, which switches on kind again.
            case 3:
                return processCachedReports();
            case 4:
                j_2.a((j_2) wHost, (String) this.data);
                return null;
            case 5:
                return processCachedReports();
            case 6:
                return queryEntities();
            // Kind 7 and any other unmatched kind read Visit rows.
            default:
                return queryEntities();
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Kinds 6 and 7 call d() on their query object when this callable is finalized and skip
        // super.finalize; other kinds only call the superclass.
        switch (this.kind) {
            case 6:
                ((e0_2) this.data).d();
                return;
            case 7:
                ((e0_2) this.data).d();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
