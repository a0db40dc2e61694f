/*
 * Click listener that queues a CancellationConfirmHandler on its confirmation fragment through
 * runDelayed, with a delay of 200; the id given at construction picks the handler's code.
 */
package cancel.confirm;

import android.view.View;

import jp.co.oblato.miteneGPS.function.set.s14.CancellationConfirmFragment;

public final class CancelClickListener implements View.OnClickListener {
    public final int id;
    public final CancellationConfirmFragment fragment;

    public CancelClickListener(CancellationConfirmFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        CancellationConfirmFragment fragment = this.fragment;
        // id 0 maps to handler code 3, id 1 to code 0, and any other id to code 4, so an
        // unexpected id falls through to code 4 rather than failing.
        switch (id) {
            case 0:
                {
                    fragment.runDelayed(200L, new CancellationConfirmHandler(fragment, 3));
                    return;
                }
            case 1:
                {
                    fragment.runDelayed(200L, new CancellationConfirmHandler(fragment, 0));
                    return;
                }
            default:
                {
                    fragment.runDelayed(200L, new CancellationConfirmHandler(fragment, 4));
                    return;
                }
        }
    }
}
