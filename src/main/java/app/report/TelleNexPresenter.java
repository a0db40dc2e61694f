package app.report;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.prolificinteractive.materialcalendarview.l_2;

import app.settings.operationmode.OperationModeHolder;

import account.registration.TelleNexRepository;

/**
 * Holds the lifecycle scope, view, repository and action handler used by the watch range screen.
 */
public final class TelleNexPresenter {

    public final LifecycleCoroutineScope scope;

    public final TelleNexView view;

    public final TelleNexRepository useCase;

    public final OperationModeHolder settings;

    /**
     * The context argument is not stored. Only the other four collaborators are kept.
     */
    public TelleNexPresenter(Context context, LifecycleCoroutineScope lifecycleCoroutineScopeImpl, TelleNexView telleNexView, TelleNexRepository telleNexRepository, OperationModeHolder deviceActionHandler) {
        this.scope = lifecycleCoroutineScopeImpl;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(telleNexView, "view");
        this.view = telleNexView;
        this.useCase = telleNexRepository;
        this.settings = deviceActionHandler;
    }

    /** The screen's navigation (its lifecycle and NavController). */
    public OperationModeHolder getNavigator() {
        return settings;
    }
}
