package app.settings.operationmode;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.prolificinteractive.materialcalendarview.l_2;

/**
 * Bundles everything the operation-mode actions need; the view must be non-null, the other
 * arguments are not checked.
 */
public final class OperationModeContext {
    public final Context appContext;
    public final LifecycleCoroutineScopeImpl scope;
    public final OperationModeView view;
    public final LocationRepository store;
    public final OperationModeHolder state;

    public OperationModeContext(Context context, LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, OperationModeView view, LocationRepository operationModeSettingStore, OperationModeHolder operationModeSettingState) {
        l_2.y(view, "view");
        this.appContext = context;
        this.scope = lifecycleCoroutineScopeImpl;
        this.view = view;
        this.store = operationModeSettingStore;
        this.state = operationModeSettingState;
    }
}
