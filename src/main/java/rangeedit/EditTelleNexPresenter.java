package rangeedit;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.prolificinteractive.materialcalendarview.l_2;

import device.DeviceActionHandler;

/**
 * Ties the range editor view to its scope, updater and device action handler.
 */
public final class EditTelleNexPresenter {

    public final TelleNexUpdater repository;

    public final LifecycleCoroutineScopeImpl scope;
    public final EditTelleNexView view;
    public final DeviceActionHandler api;

    public EditTelleNexPresenter(
            Context context,
            LifecycleCoroutineScopeImpl scope,
            EditTelleNexView view,
            TelleNexUpdater repository,
            DeviceActionHandler api
    ) {
        // The view must be non-null; context is taken but not stored.
        l_2.y(view, "view");

        this.scope = scope;
        this.view = view;
        this.repository = repository;
        this.api = api;
    }
}
