/*
 * Turns a button press in a spot dialog into an action chosen by type: 0 starts a spot update, 1
 * reports result 1, and any other value reports result 2.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import app.fragment.BaseFragment;
import kotlinx.coroutines.BuildersKt;

/**
 * ダイアログのボタン押下イベントを処理するリスナ
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final SpotDialog fragment;

    public ConfirmClickListener(SpotDialog fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.type;
        SpotDialog fragment = this.fragment;
        switch (type) {
            // Marks the top screen as sending a request, then runs UpdateSpotFlow in that screen's
            // lifecycle scope, so the work is cancelled if the top screen is destroyed.
            case 0:
                {
                    BaseFragment topFragment = fragment.topFragment;
                    topFragment.sendRequest(null);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(topFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateSpotFlow(fragment, null));
                    return;
                }
            case 1:
                fragment.notifyResult(1);
                return;
            default:
                fragment.notifyResult(2);
                return;
        }
    }
}
