/*
 * Keeps the context and operation mode helper for the selection screen. It requires a non-null
 * view but stores neither the view, the lifecycle scope nor the location repository.
 */
package app.gps.linkage;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionViewModelHolder {

    public final Context context;
    public final OperationModeHolder helper;

    public SelectionViewModelHolder(Context context, LifecycleCoroutineScope lifecycleScope, SelectionCallback view, LocationRepository locationRepository, OperationModeHolder helper) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.context = context;
        this.helper = helper;
    }
}
