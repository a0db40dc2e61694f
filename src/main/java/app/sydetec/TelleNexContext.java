/*
 * Holds what the TelleNex jobs share: a lifecycle coroutine scope, the view they act on, the
 * device repository, and the OperationModeHolder whose saved state and settings ShowErrorJob
 * reads.
 */
package app.sydetec;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.settings.operationmode.OperationModeHolder;
import app.device.DeviceRepository;

import com.prolificinteractive.materialcalendarview.l_2;

public final class TelleNexContext {
    public final OperationModeHolder data;
    public final DeviceRepository repository;
    public final LifecycleCoroutineScope scope;
    public final TelleNexView view;

    public TelleNexContext(Context context, LifecycleCoroutineScope lifecycleCoroutineScopeImpl, TelleNexView telleNexView, DeviceRepository deviceRepository, OperationModeHolder deviceActionHandler) {
        // Only the view is checked for null. The Context argument is not stored.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(telleNexView, "view");
        this.scope = lifecycleCoroutineScopeImpl;
        this.view = telleNexView;
        this.repository = deviceRepository;
        this.data = deviceActionHandler;
    }
}
