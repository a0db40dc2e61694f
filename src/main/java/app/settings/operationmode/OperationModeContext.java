/*
 * Bundles what the operation-mode logic works with: the application context, a lifecycle coroutine
 * scope, the screen's view, the location repository and the navigation holder. Actions such as
 * HandleResponseAction and SetOperationModeAction read these fields. Only the view is checked for
 * null when built.
 */
package app.settings.operationmode;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.jvm.internal.Intrinsics;

public final class OperationModeContext {
    public final Context appContext;
    public final LifecycleCoroutineScope scope;
    public final OperationModeView view;
    public final LocationRepository store;
    public final OperationModeHolder state;

    public OperationModeContext(Context context, LifecycleCoroutineScope lifecycleCoroutineScopeImpl, OperationModeView view, LocationRepository operationModeSettingStore, OperationModeHolder operationModeSettingState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.appContext = context;
        this.scope = lifecycleCoroutineScopeImpl;
        this.view = view;
        this.store = operationModeSettingStore;
        this.state = operationModeSettingState;
    }
}
