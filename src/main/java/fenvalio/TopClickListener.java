/*
 * One view click handler shared by several buttons, with the branch chosen by the buttonIndex
 * fixed at construction. Most indices queue either a TopMenuAction with a fixed code or a
 * TopViewAction carrying the clicked view, through the fragment's acquireAndRun with a first
 * argument of 200. Index 2 instead shows loading and asks the presenter to refresh the shared data
 * directly.
 */
package fenvalio;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;
import util.LoadingKt;

public final class TopClickListener implements View.OnClickListener {
    public final int buttonIndex;
    public final FenvaLioFragment fragment;

    public TopClickListener(FenvaLioFragment fenvaLioFragment, int index) {
        this.buttonIndex = index;
        this.fragment = fenvaLioFragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.buttonIndex;
        FenvaLioFragment fenvaLioFragment = this.fragment;
        // Index to code: 0 gives 16 and 3 to 6 give 0 to 3; any other unlisted index, including 7
        // or a negative one, gives 4.
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(fenvaLioFragment, "this$0");
                fenvaLioFragment.acquireAndRun(200L, new TopMenuAction(fenvaLioFragment, 16));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fenvaLioFragment, "this$0");
                // Only this branch forwards the clicked view, with 0 as the first TopViewAction
                // argument.
                fenvaLioFragment.acquireAndRun(200L, new TopViewAction(0, fenvaLioFragment, view));
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(fenvaLioFragment, "this$0");
                // Loading is shown before refresh is called; the TopMenuAction with code 17 is
                // passed as refresh's last argument.
                LoadingKt.showLoading(fenvaLioFragment);
                FenvaLioPresenter fenvaLioPresenter = fenvaLioFragment.presenter;
                // If presenter is still null, the click throws instead of refreshing, with loading
                // already shown.
                if (fenvaLioPresenter != null) {
                    fenvaLioPresenter.refresh(fenvaLioFragment.getShareData(), true, new TopMenuAction(fenvaLioFragment, 17));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            }
            case 3: {
                Intrinsics.checkNotNullParameter(fenvaLioFragment, "this$0");
                fenvaLioFragment.acquireAndRun(200L, new TopMenuAction(fenvaLioFragment, 0));
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(fenvaLioFragment, "this$0");
                fenvaLioFragment.acquireAndRun(200L, new TopMenuAction(fenvaLioFragment, 1));
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(fenvaLioFragment, "this$0");
                fenvaLioFragment.acquireAndRun(200L, new TopMenuAction(fenvaLioFragment, 2));
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(fenvaLioFragment, "this$0");
                fenvaLioFragment.acquireAndRun(200L, new TopMenuAction(fenvaLioFragment, 3));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fenvaLioFragment, "this$0");
                fenvaLioFragment.acquireAndRun(200L, new TopMenuAction(fenvaLioFragment, 4));
                return;
            }
        }
    }
}
