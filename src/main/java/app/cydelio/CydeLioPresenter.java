package app.cydelio;

import android.content.Context;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import coroutines.Dispatchers;
import coroutines.Job;
import coroutines.JobState;
import java.util.Date;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import launcher.CoroutineLauncher;
import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;
import share.ShareData;

/**
 * Starts the detail-screen coroutines in the lifecycle scope it is given. The context argument is
 * not stored.
 */
public final class CydeLioPresenter {
    public Job currentJob;
    public final LifecycleCoroutineScopeImpl scope;
    public final CydeLioView view;
    public final LocationRepository repository;
    public final OperationModeHolder userRepository;

    public CydeLioPresenter(Context context, LifecycleCoroutineScopeImpl scope, CydeLioView cydeLioView, LocationRepository locationRepository, OperationModeHolder operationModeHolder) {
        com.prolificinteractive.materialcalendarview.l_2.y(cydeLioView, "view");
        this.scope = scope;
        this.view = cydeLioView;
        this.repository = locationRepository;
        this.userRepository = operationModeHolder;
    }

    public final Job fetchHistory(GpsDevice gpsDevice, ShareData shareData, Date displayDate) {
        com.prolificinteractive.materialcalendarview.l_2.y(gpsDevice, "device");
        com.prolificinteractive.materialcalendarview.l_2.y(shareData, "shareData");
        com.prolificinteractive.materialcalendarview.l_2.y(displayDate, "displayDate");
        // Launched with no dispatcher, so it runs on the scope's default. The returned Job lets
        // the caller cancel or join it.
        return CoroutineLauncher.launch(this.scope, null, null, new DetailLoadCoroutine(displayDate, gpsDevice, this, null), 3);
    }

    public final void requestPositioning(GpsDevice gpsDevice, ShareData shareData, Date date) {
        com.prolificinteractive.materialcalendarview.l_2.y(shareData, "shareData");
        com.prolificinteractive.materialcalendarview.l_2.y(date, "date");
        // Only one positioning request runs at a time. A call made while the previous job is still
        // active is silently dropped.
        JobState job = this.currentJob;
        boolean active = false;
        if (job != null && job.isActive()) {
            active = true;
        }
        if (active) {
            return;
        }
        // Unlike shareData and date, gpsDevice is not null-checked here. A null device fails when
        // its deviceId is read.
        this.currentJob = CoroutineLauncher.launch(this.scope, Dispatchers.IO, null, new PositioningRequestCoroutine(this, gpsDevice.deviceId, gpsDevice, shareData, date, null), 2);
    }
}
