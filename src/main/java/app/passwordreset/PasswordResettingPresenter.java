/*
 * Handles the password reset screen's input events. It enables the send button as the mail address
 * changes and starts the reset action through the fragment's tap guard. Both methods cast the view
 * to PasswordResettingFragment, so they work only when that fragment is the view. The result
 * handlers read view and navigator from here to show dialogs or navigate. The context parameter is
 * not stored.
 */
package app.passwordreset;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;

import com.google.android.material.button.MaterialButton;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.set.s24.PasswordResettingFragment;

public final class PasswordResettingPresenter {
    public final LocationRepository helper;
    /**
     * ResetResultHandler passes this navigator's settings and savedState to navigation after a
     * successful response.
     */
    public final OperationModeHolder navigator;
    public final LifecycleCoroutineScope scope;
    public final PasswordResettingView view;

    public PasswordResettingPresenter(Context context, LifecycleCoroutineScope scope, PasswordResettingView view, LocationRepository helper, OperationModeHolder navigator) {
        // Only view is null-checked; the other arguments are stored as given.
        Intrinsics.checkNotNullParameter(view, "view");
        this.scope = scope;
        this.view = view;
        this.helper = helper;
        this.navigator = navigator;
    }

    /**
     * The typed mail address changed: the send button is enabled while it is not empty.
     */
    public final void checkMailAddress(String mailAddress) {
        // Only the length is tested, so "" disables the button while "  " enables it; a null
        // address throws on isEmpty.
        PasswordResettingFragment fragment = (PasswordResettingFragment) this.view;
        ((MaterialButton) fragment.findCachedViewById(R.id.btn_send)).setEnabled(!mailAddress.isEmpty());
    }

    /**
     * The send button was tapped: sends the reset mail (PasswordResetClickAction kind 0) behind
     * the double-tap guard.
     */
    public final void clickResetPassword() {
        PasswordResettingFragment fragment = (PasswordResettingFragment) this.view;
        // The 200L argument is the same value the dialog listeners pass to acquireAndRun.
        fragment.acquireAndRun(200L, new PasswordResetClickAction(0, fragment));
    }
}
