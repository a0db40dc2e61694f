package app.sydetec;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.action.DeviceActionHandler;
import app.device.DeviceRepository;

import com.prolificinteractive.materialcalendarview.l_2;

/**
 * Bundles the lifecycle scope, view, repository and action handler that the watch range jobs
 * share.
 */
public final class TelleNexContext {
    public final DeviceActionHandler data;
    public final DeviceRepository repository;
    public final LifecycleCoroutineScopeImpl scope;
    public final TelleNexView view;

    public TelleNexContext(Context context, LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, TelleNexView telleNexView, DeviceRepository deviceRepository, DeviceActionHandler deviceActionHandler) {
        // Only the view is checked for null; the Context argument is not stored.
        l_2.y(telleNexView, "view");
        this.scope = lifecycleCoroutineScopeImpl;
        this.view = telleNexView;
        this.repository = deviceRepository;
        this.data = deviceActionHandler;
    }
}
