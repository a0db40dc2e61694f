/*
 * Bundles the context, lifecycle scope, view, repository and navigation holder that the profile
 * coroutines read from; only view is null-checked at construction, so the other fields may hold
 * null.
 */
package app.device.sync;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import app.device.DeviceRepository;

import app.settings.operationmode.OperationModeHolder;

public final class GpsProfileDeps {
    public final Context context;

    public final LifecycleCoroutineScope lifecycleScope;

    public final GpsProfileView view;

    public final DeviceRepository repository;

    /**
     * Supplies the NavController (settings) and Lifecycle (savedState) that the coroutines
     * navigate with.
     */
    public final OperationModeHolder navigation;

    public GpsProfileDeps(Context context, LifecycleCoroutineScope lifecycleScope, GpsProfileView view, DeviceRepository repository, OperationModeHolder navigation) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.context = context;
        this.lifecycleScope = lifecycleScope;
        this.view = view;
        this.repository = repository;
        this.navigation = navigation;
    }
}
