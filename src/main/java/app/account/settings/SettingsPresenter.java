package app.account.settings;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;

import com.prolificinteractive.materialcalendarview.Checks;

/**
 * Holds what the settings continuations use: the view for error handling and state, and the
 * navigator for screen changes.
 */
public final class SettingsPresenter {
    public final Context context;
    public final LifecycleCoroutineScopeImpl scope;
    public final SettingsView view;
    public final LocationRepository repository;
    public final OperationModeHolder navigator;

    public SettingsPresenter(Context context, LifecycleCoroutineScopeImpl scope, SettingsView view, LocationRepository repository, OperationModeHolder navigator) {
        // Only view is checked against null. Context, scope, repository and navigator are stored
        // unchecked.
        Checks.checkParameter(view, "view");
        this.context = context;
        this.scope = scope;
        this.view = view;
        this.repository = repository;
        this.navigator = navigator;
    }
}
