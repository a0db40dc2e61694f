package app.device.watch;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import action.DeviceActionHandler;

import app.device.DeviceRepository;

/**
 * Holds what the sort coroutines need; the repository used to send the new order is kept as
 * sortCallback, and the context is not kept.
 */
public final class SortDeviceOrderDependencies {
    public final LifecycleCoroutineScopeImpl scope;
    public final SortDeviceOrderView view;
    public final DeviceRepository sortCallback;
    public final DeviceActionHandler navigation;

    public SortDeviceOrderDependencies(Context context, LifecycleCoroutineScopeImpl scope, SortDeviceOrderView view, DeviceRepository repo, DeviceActionHandler navigation) {
        this.scope = scope;
        this.view = view;
        this.sortCallback = repo;
        this.navigation = navigation;
    }
}
