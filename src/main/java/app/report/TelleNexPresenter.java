package app.report;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.prolificinteractive.materialcalendarview.l_2;

import device.DeviceActionHandler;

import account.registration.TelleNexRepository;

/**
 * Holds the lifecycle scope, view, repository and action handler used by the watch range screen.
 */
public final class TelleNexPresenter {

    public final LifecycleCoroutineScopeImpl scope;

    public final TelleNexView view;

    public final TelleNexRepository useCase;

    public final DeviceActionHandler settings;

    /**
     * The context argument is not stored. Only the other four collaborators are kept.
     */
    public TelleNexPresenter(Context context, LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, TelleNexView telleNexView, TelleNexRepository telleNexRepository, DeviceActionHandler deviceActionHandler) {
        this.scope = lifecycleCoroutineScopeImpl;
        l_2.y(telleNexView, "view");
        this.view = telleNexView;
        this.useCase = telleNexRepository;
        this.settings = deviceActionHandler;
    }
}
