package app.settings.deleteaccount;

import android.view.View;

import com.prolificinteractive.materialcalendarview.l_2;

import jp.co.oblato.miteneGPS.function.set.s38.DeleteAccountConfirmationFragment;

/**
 * Click handler for the deletion confirmation; every index ends in submitDeletion, so the index
 * does not change the result.
 */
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
                int i2 = DeleteAccountConfirmationFragment.defaultValue;
                l_2.y(f, "this$0");
                f.submitDeletion();
                return;
            default:
                int i3 = DeleteAccountConfirmationFragment.defaultValue;
                l_2.y(f, "this$0");
                f.submitDeletion();
                return;
        }
    }
}
