/*
 * Dialog button listener that queues a CancellationConfirmHandler on its confirmation fragment
 * through runDelayed, with a delay of 200, choosing the handler's code by the id given at
 * construction.
 */
package cancel.confirm;

import android.content.DialogInterface;

import jp.co.oblato.miteneGPS.function.set.s14.CancellationConfirmFragment;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final CancellationConfirmFragment fragment;

    public CancelDialogClickListener(CancellationConfirmFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int id = this.id;
        CancellationConfirmFragment fragment = this.fragment;
        // id 0 queues code 1 and any other id queues code 2. The pressed button (which) is
        // ignored, so each button needs its own listener instance.
        switch (id) {
            case 0:
                {
                    CancellationConfirmHandler action = new CancellationConfirmHandler(fragment, 1);
                    fragment.runDelayed(200L, action);
                    return;
                }
            default:
                {
                    CancellationConfirmHandler action = new CancellationConfirmHandler(fragment, 2);
                    fragment.runDelayed(200L, action);
                    return;
                }
        }
    }
}
