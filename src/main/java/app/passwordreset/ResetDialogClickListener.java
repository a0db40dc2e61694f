package app.passwordreset;

import android.content.DialogInterface;

import jp.co.oblato.miteneGPS.function.set.s24.PasswordResettingFragment;

/**
 * Shared click handler for the password-reset dialogs; actionId selects which delayed action runs
 * after the button press.
 */
public final class ResetDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final PasswordResettingFragment fragment;

    public ResetDialogClickListener(PasswordResettingFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.actionId) {
            case 0:
                // actionId 0 schedules DelayedAction kind 2 after 200 ms; any other actionId falls
                // through to kind 1.
                this.fragment.runDelayed(200L, new DelayedAction(this.fragment, 2));
                return;
            default:
                this.fragment.runDelayed(200L, new DelayedAction(this.fragment, 1));
                return;
        }
    }
}
