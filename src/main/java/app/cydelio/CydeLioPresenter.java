/*
 * Starts the detail screen's background work: each public method launches one coroutine job in the
 * shared lifecycle scope, and requestPositioning keeps its job instead of returning it. Five of
 * the six launches use the IO dispatcher, while fetchHistory stays on the scope's own dispatcher.
 * Job bodies such as MapContentUpdater reach the screen through view, casting it to concrete
 * fragment types, and read the repository and operation-mode holder passed in here.
 */
package app.cydelio;

import android.content.Context;
import androidx.lifecycle.LifecycleCoroutineScope;
import java.util.Date;
import java.util.List;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;
import app.device2.ShareData;

public final class CydeLioPresenter {
    /**
     * Last positioning job; set only by requestPositioning, which checks it to avoid starting a
     * second one.
     */
    public Job currentJob;
    public final LifecycleCoroutineScope scope;
    public final CydeLioView view;
    public final LocationRepository repository;
    public final OperationModeHolder userRepository;

    /**
     * context is accepted but not kept; only view is null-checked, so the other arguments may be
     * null until a job dereferences them.
     */
    public CydeLioPresenter(Context context, LifecycleCoroutineScope scope, CydeLioView cydeLioView, LocationRepository locationRepository, OperationModeHolder operationModeHolder) {
        Intrinsics.checkNotNullParameter(cydeLioView, "view");
        this.scope = scope;
        this.view = cydeLioView;
        this.repository = locationRepository;
        this.userRepository = operationModeHolder;
    }

    public final Job fetchHistory(GpsDevice gpsDevice, ShareData shareData, Date displayDate) {
        Intrinsics.checkNotNullParameter(gpsDevice, "device");
        Intrinsics.checkNotNullParameter(shareData, "shareData");
        Intrinsics.checkNotNullParameter(displayDate, "displayDate");
        // EmptyCoroutineContext adds no dispatcher, so this job runs on whatever dispatcher the
        // scope carries, unlike the IO launches below.
        return BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DetailLoadCoroutine(displayDate, gpsDevice, this, null));
    }

    public final void requestPositioning(GpsDevice gpsDevice, ShareData shareData, Date date) {
        Intrinsics.checkNotNullParameter(shareData, "shareData");
        Intrinsics.checkNotNullParameter(date, "date");
        Job job = this.currentJob;
        boolean active = false;
        // A null job (nothing started yet) or one that finished or was cancelled lets a new
        // request start; an active one makes this call a no-op, so repeated calls while a request
        // runs are dropped.
        if (job != null && job.isActive()) {
            active = true;
        }
        if (active) {
            return;
        }
        // gpsDevice is not null-checked above, but reading deviceId here throws
        // NullPointerException for null before anything is launched.
        this.currentJob = BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PositioningRequestCoroutine(this, gpsDevice.deviceId, gpsDevice, shareData, date));
    }

    /** The day [date] of device [deviceId] (DayLocationsLoader): its locations and notice-button presses. */
    public final Job loadDayLocations(long deviceId, Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        DayLocationsLoader loader = new DayLocationsLoader(this, deviceId, date);
        // The lambda ignores the scope and passes the job's continuation to load, so the one
        // loader instance built above does the work.
        return BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> loader.load(continuation));
    }

    /** The shown day's notice-button presses: the newest unseen one of the last 72 hours gets its dialog (DeviceHistoryLoader). */
    public final Job loadVisitDetails(GpsDevice gpsDevice, Date date, List visits) {
        Intrinsics.checkNotNullParameter(gpsDevice, "device");
        Intrinsics.checkNotNullParameter(visits, "visits");
        return BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeviceHistoryLoader(date, gpsDevice, this, null));
    }

    /** The device's last stored location time into [model] (LastPositioningDateLoader). */
    public final Job loadDevice(CydeLioViewModel model, long deviceId) {
        Intrinsics.checkNotNullParameter(model, "model");
        // The job writes its result into model rather than returning it, so callers read
        // model.lastDate once the job completes.
        return BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LastPositioningDateLoader(model, this, deviceId, null));
    }

    /** The positioning records behind [device]'s position at [positioningDate] (PositioningHistoryLoader), then their screen. */
    public final Job loadPositioningHistory(GpsDevice gpsDevice, Date positioningDate) {
        Intrinsics.checkNotNullParameter(gpsDevice, "device");
        PositioningHistoryLoader loader = new PositioningHistoryLoader(this, gpsDevice, positioningDate);
        // Unlike the SuspendLambda jobs, this delegates to the loader's own invoke with the
        // launch's scope and continuation.
        return BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> loader.invoke(scope, continuation));
    }
}
