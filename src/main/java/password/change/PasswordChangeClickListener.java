/*
 * Dialog button listener for the password-change fragment. Type 0 runs PasswordChangeNavigation
 * with selector 2, and any other type runs it with selector 1. Both go through acquireAndRun with
 * 200, and the index of the tapped button is ignored.
 */
package password.change;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.function.set.s23.PasswordChangeFragment;

public final class PasswordChangeClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final PasswordChangeFragment fragment;

    public PasswordChangeClickListener(PasswordChangeFragment passwordChangeFragment, int i) {
        this.type = i;
        this.fragment = passwordChangeFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final PasswordChangeFragment this$0 = this.fragment;
        // The response handler uses type 1 for the success dialog's positive button and type 0 for
        // the 401 dialog's positive button.
        switch (this.type) {
            case 0:
                int i2 = PasswordChangeFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.acquireAndRun(200L, new PasswordChangeNavigation(this$0, 2));
                return;
            default:
                int i3 = PasswordChangeFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.acquireAndRun(200L, new PasswordChangeNavigation(this$0, 1));
                return;
        }
    }
}
