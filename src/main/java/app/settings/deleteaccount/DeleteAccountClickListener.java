/*
 * Click listener that calls submitDeletion on the confirmation fragment it was built with. The
 * index picks a branch, but index 0 and every other index run the same call, so one class can
 * serve several buttons alike.
 */
package app.settings.deleteaccount;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.function.set.s38.DeleteAccountConfirmationFragment;

public final class DeleteAccountClickListener implements View.OnClickListener {
    public final int index;
    public final DeleteAccountConfirmationFragment fragment;

    public DeleteAccountClickListener(DeleteAccountConfirmationFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int i = this.index;
        DeleteAccountConfirmationFragment f = this.fragment;
        switch (i) {
            case 0:
                // A null fragment reference throws here, before deletion is started.
                Intrinsics.checkNotNullParameter(f, "this$0");
                f.submitDeletion();
                return;
            default:
                Intrinsics.checkNotNullParameter(f, "this$0");
                f.submitDeletion();
                return;
        }
    }
}
