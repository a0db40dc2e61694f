package fenvalio;

import android.content.DialogInterface;

import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;
import share.ShareData;

/**
 * Dialog button handler; buttonIndex picks the action, and any index above 5 shares the stored
 * screen data.
 */
public final class TopDialogListener implements DialogInterface.OnClickListener {
    public final int buttonIndex;
    public final FenvaLioFragment fragment;

    public TopDialogListener(FenvaLioFragment fenvaLioFragment, int index) {
        this.buttonIndex = index;
        this.fragment = fenvaLioFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int index = this.buttonIndex;
        FenvaLioFragment fenvaLioFragment = this.fragment;
        switch (index) {
            case 0: {
                int state = FenvaLioFragment.DEFAULT_STATE;
                com.prolificinteractive.materialcalendarview.l_2.y(fenvaLioFragment, "this$0");
                fenvaLioFragment.acquireAndRun(200L, new TopMenuAction(fenvaLioFragment, 9));
                return;
            }
            case 1: {
                int state = FenvaLioFragment.DEFAULT_STATE;
                com.prolificinteractive.materialcalendarview.l_2.y(fenvaLioFragment, "this$0");
                fenvaLioFragment.acquireAndRun(200L, new TopMenuAction(fenvaLioFragment, 18));
                return;
            }
            case 2: {
                int state = FenvaLioFragment.DEFAULT_STATE;
                com.prolificinteractive.materialcalendarview.l_2.y(fenvaLioFragment, "this$0");
                fenvaLioFragment.acquireAndRun(200L, new TopMenuAction(fenvaLioFragment, 5));
                return;
            }
            case 3: {
                int state = FenvaLioFragment.DEFAULT_STATE;
                com.prolificinteractive.materialcalendarview.l_2.y(fenvaLioFragment, "this$0");
                fenvaLioFragment.acquireAndRun(200L, new TopMenuAction(fenvaLioFragment, 7));
                return;
            }
            case 4: {
                int state = FenvaLioFragment.DEFAULT_STATE;
                com.prolificinteractive.materialcalendarview.l_2.y(fenvaLioFragment, "this$0");
                fenvaLioFragment.acquireAndRun(200L, new TopMenuAction(fenvaLioFragment, 8));
                return;
            }
            case 5: {
                int state = FenvaLioFragment.DEFAULT_STATE;
                com.prolificinteractive.materialcalendarview.l_2.y(fenvaLioFragment, "this$0");
                fenvaLioFragment.acquireAndRun(200L, new TopMenuAction(fenvaLioFragment, 6));
                return;
            }
            default: {
                com.prolificinteractive.materialcalendarview.l_2.y(fenvaLioFragment, "this$0");
                FenvaLioPresenter fenvaLioPresenter = fenvaLioFragment.presenter;
                // A null presenter throws instead of skipping the share.
                if (fenvaLioPresenter == null) {
                    com.prolificinteractive.materialcalendarview.l_2.C1("presenter");
                    throw null;
                }
                ShareData shareData = fenvaLioFragment.getShareData();
                com.prolificinteractive.materialcalendarview.l_2.y(shareData, "shareData");
                ShareDataLambda shareDataLambda = new ShareDataLambda(fenvaLioPresenter, shareData, null);
                // Launches the share coroutine in the presenter's scope, so it ends when that
                // scope is cancelled.
                an.i_2.A0(fenvaLioPresenter.scope, null, null, shareDataLambda, 3);
                return;
            }
        }
    }
}
