package app.reportlocation;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.prolificinteractive.materialcalendarview.l_2;

import device.DeviceActionHandler;

import jp.co.oblato.miteneGPS.function.top.s08.ReportLocationFragment;

/**
 * Bundles the scope, view, state and repository used by the report location actions.
 */
public final class ReportLocationDependencies {
    public final DeviceActionHandler repository;
    public final LifecycleCoroutineScopeImpl scope;
    public final ReportLocationState state;
    public final ReportLocationView view;

    public ReportLocationDependencies(Context context, LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, ReportLocationFragment view, ReportLocationState state, DeviceActionHandler deviceActionHandler) {
        // Only the view is checked for null; a null view throws here.
        l_2.y(view, "view");
        this.scope = lifecycleCoroutineScopeImpl;
        this.view = view;
        this.state = state;
        this.repository = deviceActionHandler;
    }
}
