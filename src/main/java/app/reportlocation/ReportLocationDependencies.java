/*
 * Gathers what the report-location coroutines need: the lifecycle scope to launch in, the view,
 * the screen state and the holder used as repository. load and upload each start one coroutine on
 * the IO dispatcher in that scope, so the work is canceled when the scope's lifecycle ends. The
 * coroutine bodies read these fields back through this object.
 */
package app.reportlocation;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import app.settings.operationmode.OperationModeHolder;

import jp.co.oblato.miteneGPS.function.top.s08.ReportLocationFragment;
import jp.co.oblato.miteneGPS.db.entity.Location;
import app.fragment.BaseFragment;
import app.geofence.LatLng2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.util.Date;

public final class ReportLocationDependencies {
    public final OperationModeHolder repository;
    public final LifecycleCoroutineScope scope;
    public final ReportLocationState state;
    public final ReportLocationView view;

    public ReportLocationDependencies(Context context, LifecycleCoroutineScope lifecycleCoroutineScopeImpl, ReportLocationFragment view, ReportLocationState state, OperationModeHolder deviceActionHandler) {
        // Throws before any field is set if view is null; the other arguments are stored
        // unchecked.
        Intrinsics.checkNotNullParameter(view, "view");
        this.scope = lifecycleCoroutineScopeImpl;
        this.view = view;
        this.state = state;
        this.repository = deviceActionHandler;
    }

    /** Draws the device's route of [day] round the reported position (loadDayLocations, its queries off the main thread). */
    public final Job load(long deviceId, Date day) {
        // Returns the Job so callers can cancel or join the load; deviceId and day are captured by
        // the lambda.
        return BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> LoadDayLocationsKt.loadDayLocations(this, deviceId, day, continuation));
    }

    /** Sends [latLng] as the real place of the reported [location] (uploadLocationReport); the answer shows on the screen. */
    public final Job upload(Location location, LatLng2 latLng) {
        ((BaseFragment) view).sendRequest(null);
        // The sendRequest call above runs on the caller's thread before this IO coroutine is
        // launched.
        return BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> UploadLocationReportKt.uploadLocationReport(this, location, latLng, continuation));
    }
}
