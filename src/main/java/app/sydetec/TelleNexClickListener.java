/*
 * Handles a dialog button click by passing a new TelleNexAction to the detail fragment's
 * acquireAndRun with the value 200. The clicked dialog and the which argument are ignored.
 */
package app.sydetec;

import android.content.DialogInterface;

import com.prolificinteractive.materialcalendarview.l_2;

import jp.co.oblato.miteneGPS.function.set.s34.TelleNexDetailFragment;

/**
 * One listener class serves two dialog buttons; index chooses which TelleNexAction variant runs.
 */
public final class TelleNexClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final TelleNexDetailFragment fragment;

    public TelleNexClickListener(TelleNexDetailFragment telleNexDetailFragment, int index) {
        this.index = index;
        this.fragment = telleNexDetailFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int index = this.index;
        TelleNexDetailFragment telleNexDetailFragment = this.fragment;
        // Index 0 builds TelleNexAction variant 0. Every other index, not only 1, takes the
        // default branch and builds variant 1.
        switch (index) {
            case 0:
                int flag = TelleNexDetailFragment.initialFlag;
                // If the fragment reference is null, this throws a null-pointer error naming
                // "this$0" before acquireAndRun is reached.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(telleNexDetailFragment, "this$0");
                telleNexDetailFragment.acquireAndRun(200L, new TelleNexAction(telleNexDetailFragment, 0));
                break;
            default:
                int otherFlag = TelleNexDetailFragment.initialFlag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(telleNexDetailFragment, "this$0");
                telleNexDetailFragment.acquireAndRun(200L, new TelleNexAction(telleNexDetailFragment, 1));
                break;
        }
    }
}
