/*
 * Bundles what the device setting coroutine actions need: the lifecycle scope, the view they
 * report to, a DeviceRepository and the OperationModeHolder whose settings and savedState drive
 * navigation. The Context argument is not stored.
 */
package app.gps.task;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import app.settings.operationmode.OperationModeHolder;

import app.device.DeviceRepository;

public final class PresenterContext {
    public PresenterContext(final Context context, final LifecycleCoroutineScope scope, 
			    DeviceSettingView view,
        final DeviceRepository presenterHelper, final OperationModeHolder deviceRepository) {
	// Only view is checked for null; the other arguments are stored as given.
	Intrinsics.checkNotNullParameter(view, "view");
	this.scope = scope;
        this.view = view;
        this.presenterHelper = presenterHelper;
        this.deviceRepository = deviceRepository;
    }

    public final LifecycleCoroutineScope scope;
    public final DeviceSettingView view;
    public final DeviceRepository presenterHelper;
    public final OperationModeHolder deviceRepository;

}
