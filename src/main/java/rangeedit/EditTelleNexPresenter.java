/*
 * Holds what the range editor's coroutine bodies use: the lifecycle scope, the view they cast and
 * update, a TelleNexUpdater and a DeviceActionHandler. ClearRangeDataContinuation,
 * CloseViewContinuation and HandleErrorResponseContinuation each read only view from here.
 */
package rangeedit;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import nav.DeviceActionHandler;

public final class EditTelleNexPresenter {

    public final TelleNexUpdater repository;

    public final LifecycleCoroutineScope scope;
    public final EditTelleNexView view;
    public final DeviceActionHandler api;

    public EditTelleNexPresenter(
            Context context,
            LifecycleCoroutineScope scope,
            EditTelleNexView view,
            TelleNexUpdater repository,
            DeviceActionHandler api
    ) {
        // Only view is checked for null; scope, repository and api are stored as given.
        Intrinsics.checkNotNullParameter(view, "view");

        this.scope = scope;
        this.view = view;
        this.repository = repository;
        this.api = api;
    }

    /** The screen's navigation (its lifecycle and nav controller). */
    public DeviceActionHandler getAction() {
        return api;
    }

    /**
     * Returns the same handler as getAction.
     */
    public DeviceActionHandler getActionHandler() {
        return api;
    }

    public TelleNexUpdater getUpdater() {
        return repository;
    }
}
