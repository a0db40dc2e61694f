package app.passwordreset;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.prolificinteractive.materialcalendarview.l_2;

import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;

/**
 * Holds the view, scope, helper and navigator used by the reset handlers; the result handlers read
 * the view and navigator fields directly.
 */
public final class PasswordResettingPresenter {
    public final LocationRepository helper;
    public final OperationModeHolder navigator;
    public final LifecycleCoroutineScopeImpl scope;
    public final PasswordResettingView view;

    /**
     * The context argument is never stored, and only the view is checked for null.
     */
    public PasswordResettingPresenter(Context context, LifecycleCoroutineScopeImpl scope, PasswordResettingView view, LocationRepository helper, OperationModeHolder navigator) {
        l_2.y(view, "view");
        this.scope = scope;
        this.view = view;
        this.helper = helper;
        this.navigator = navigator;
    }
}
