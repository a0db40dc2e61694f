/*
 * Bundles what the delete-account logic reads: the application context, the screen's view and the
 * navigation holder. Only the view is checked for null at construction; a null view throws at
 * once, while the other references are stored as given.
 */
package app.settings.deleteaccount;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;

public final class DeleteAccountContext {
    public final Context appContext;
    public final DeleteAccountView view;
    public final OperationModeHolder state;

    public DeleteAccountContext(Context context, LifecycleCoroutineScope lifecycleCoroutineScopeImpl, DeleteAccountView view, LocationRepository operationModeSettingStore, OperationModeHolder operationModeSettingState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.appContext = context;
        this.view = view;
        this.state = operationModeSettingState;
    }
}
