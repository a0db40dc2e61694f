package app.gps.linkage;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;

import com.prolificinteractive.materialcalendarview.l_2;

/**
 * Keeps only the context and helper passed in at construction.
 */
public final class SelectionViewModelHolder {

    public final Context context;
    public final OperationModeHolder helper;

    public SelectionViewModelHolder(Context context, LifecycleCoroutineScopeImpl lifecycleScope, SelectionCallback view, LocationRepository locationRepository, OperationModeHolder helper) {
        l_2.y(view, "view");
        this.context = context;
        this.helper = helper;
    }
}
