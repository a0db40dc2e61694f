/*
 * Routes a dialog button press to a PasswordResetClickAction on the fragment, choosing its kind
 * from the actionId fixed at construction. ResetErrorHandler builds it with 0 for the success
 * dialog and 1 for the 401 dialog.
 */
package app.passwordreset;

import android.content.DialogInterface;

import jp.co.oblato.miteneGPS.function.set.s24.PasswordResettingFragment;

public final class ResetDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Only 0 is distinguished; every other value behaves like 1.
     */
    public final int actionId;
    public final PasswordResettingFragment fragment;

    public ResetDialogClickListener(PasswordResettingFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so the pressed button never changes the outcome; only
        // actionId does.
        switch (this.actionId) {
            case 0:
                // actionId 0 runs PasswordResetClickAction kind 2 (back) behind the 200 ms double-tap
                // guard; any other actionId falls through to kind 1 (FAQ).
                this.fragment.acquireAndRun(200L, new PasswordResetClickAction(2, this.fragment));
                return;
            default:
                this.fragment.acquireAndRun(200L, new PasswordResetClickAction(1, this.fragment));
                return;
        }
    }
}
