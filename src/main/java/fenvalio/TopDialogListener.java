/*
 * Dialog click handler shared by several buttons, picking its branch from the buttonIndex set at
 * construction and ignoring the which value Android passes. Indices 0 to 5 queue a TopMenuAction
 * with a fixed code through acquireAndRun, with a first argument of 200. Any other index launches
 * a ShareDataLambda coroutine in the presenter's scope, using the fragment's ShareData.
 */
package fenvalio;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;
import app.device2.ShareData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        // Index to code: 0 gives 9, 1 gives 18, 2 gives 5, 3 gives 7, 4 gives 8 and 5 gives 6; the
        // codes are not in index order.
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(fenvaLioFragment, "this$0");
                fenvaLioFragment.acquireAndRun(200L, new TopMenuAction(fenvaLioFragment, 9));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fenvaLioFragment, "this$0");
                fenvaLioFragment.acquireAndRun(200L, new TopMenuAction(fenvaLioFragment, 18));
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(fenvaLioFragment, "this$0");
                fenvaLioFragment.acquireAndRun(200L, new TopMenuAction(fenvaLioFragment, 5));
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(fenvaLioFragment, "this$0");
                fenvaLioFragment.acquireAndRun(200L, new TopMenuAction(fenvaLioFragment, 7));
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(fenvaLioFragment, "this$0");
                fenvaLioFragment.acquireAndRun(200L, new TopMenuAction(fenvaLioFragment, 8));
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(fenvaLioFragment, "this$0");
                fenvaLioFragment.acquireAndRun(200L, new TopMenuAction(fenvaLioFragment, 6));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fenvaLioFragment, "this$0");
                FenvaLioPresenter fenvaLioPresenter = fenvaLioFragment.presenter;
                // A presenter not yet set throws here, before the share data is read.
                if (fenvaLioPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                ShareData shareData = fenvaLioFragment.getShareData();
                Intrinsics.checkNotNullParameter(shareData, "shareData");
                // The null continuation leaves the completion to be supplied when launch starts
                // the body.
                ShareDataLambda shareDataLambda = new ShareDataLambda(fenvaLioPresenter, shareData, null);
                // launch returns at once without waiting; EmptyCoroutineContext adds nothing to
                // the scope's context, and DEFAULT schedules the body to start right away.
                BuildersKt.launch(fenvaLioPresenter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, shareDataLambda);
                return;
            }
        }
    }
}
