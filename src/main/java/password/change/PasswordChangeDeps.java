/*
 * Bundles the context, lifecycle scope, view and two repositories used by the password-change
 * code, and turns two button actions into fragment runnables. Both click methods cast the view to
 * PasswordChangeFragment and go through its acquireAndRun with 200, so the view passed in must be
 * that fragment. The response handler reads the context and the view from here.
 */
package password.change;

import android.content.Context;

import android.view.MenuItem;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.function.set.s23.PasswordChangeFragment;

import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;

/**
 * View側の依存を纏めるコンテナ
 */
public final class PasswordChangeDeps {
    public final Context context;
    public final LifecycleCoroutineScope scope;
    public final PasswordChangeView passwordView;
    public final LocationRepository deviceRepository;
    public final OperationModeHolder historyRepository;

    public PasswordChangeDeps(Context context, LifecycleCoroutineScope scope, PasswordChangeView view, LocationRepository deviceRepository, OperationModeHolder historyRepository) {
        // Only view is null-checked; the other dependencies are stored as given.
        Intrinsics.checkNotNullParameter(view, "view");
        this.context = context;
        this.scope = scope;
        this.passwordView = view;
        this.deviceRepository = deviceRepository;
        this.historyRepository = historyRepository;
    }

    /** The password-reset button: opens password resetting for the account's address, behind the double-tap guard. */
    public final void clickResetPassword() {
        PasswordChangeFragment fragment = (PasswordChangeFragment) passwordView;
        // This is the same call PasswordChangeClickListener type 0 makes, so this button and the
        // 401 dialog's positive button behave the same.
        fragment.acquireAndRun(200L, new PasswordChangeNavigation(fragment, 2));
    }

    /** A toolbar menu item was tapped: the complete button checks the fields and sends the change. */
    public final void clickComplete(MenuItem item) {
        PasswordChangeFragment fragment = (PasswordChangeFragment) passwordView;
        // The tapped item and the fragment go into PasswordChangeViewModelFactory with selector 0,
        // which is cast to Function0 for acquireAndRun.
        fragment.acquireAndRun(200L, (Function0) new PasswordChangeViewModelFactory(0, item, fragment));
    }
}
