package app.dialog;

import android.content.DialogInterface;

import androidx.lifecycle.k0_2;

import app.fragment.BaseFragment;
import app.launcher.CoroutineLauncher;

/**
 * ダイアログのボタン押下イベントを処理するリスナ
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final LoopCallback fragment;

    public ConfirmClickListener(LoopCallback fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Type 0 shows loading on the top screen and starts UpdateSpotFlow in its lifecycle scope.
     * Type 1 reports result 1, and every other type reports result 2.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.type;
        LoopCallback fragment = this.fragment;
        switch (type) {
            case 0:
                {
                    BaseFragment topFragment = fragment.topFragment;
                    CoroutineLauncher.showLoading(topFragment);
                    k0_2.G0(topFragment).b(new UpdateSpotFlow(fragment, null));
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
