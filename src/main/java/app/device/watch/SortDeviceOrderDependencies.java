/*
 * Groups what the device-order screen's work needs: the lifecycle scope to run in, the view to
 * report to, the device repository, and the navigation holder used to leave the screen.
 */
package app.device.watch;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.settings.operationmode.OperationModeHolder;

import app.device.DeviceRepository;

public final class SortDeviceOrderDependencies {
    public final LifecycleCoroutineScope scope;
    public final SortDeviceOrderView view;
    public final DeviceRepository sortCallback;
    public final OperationModeHolder navigation;

    public SortDeviceOrderDependencies(Context context, LifecycleCoroutineScope scope, SortDeviceOrderView view, DeviceRepository repo, OperationModeHolder navigation) {
        this.scope = scope;
        this.view = view;
        this.sortCallback = repo;
        this.navigation = navigation;
    }
}
