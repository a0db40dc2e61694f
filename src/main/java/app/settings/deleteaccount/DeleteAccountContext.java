package app.settings.deleteaccount;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.prolificinteractive.materialcalendarview.l_2;

import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;

/**
 * Context for the deletion screen; the scope and store are accepted but not kept. The view must be
 * non-null.
 */
public final class DeleteAccountContext {
    public final Context appContext;
    public final DeleteAccountView view;
    public final OperationModeHolder state;

    public DeleteAccountContext(Context context, LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, DeleteAccountView view, LocationRepository operationModeSettingStore, OperationModeHolder operationModeSettingState) {
        l_2.y(view, "view");
        this.appContext = context;
        this.view = view;
        this.state = operationModeSettingState;
    }
}
