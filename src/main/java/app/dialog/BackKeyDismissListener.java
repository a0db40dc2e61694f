/*
 * Closes a spot dialog when the back key is released, first reporting result 1 to that dialog
 * through notifyResult.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 戻るキー押下にてダイアログを消すためのリスナ
 * fragment: 呼び出し元のダイアログFragment
 */
public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public final SpotDialog fragment;

    public BackKeyDismissListener(SpotDialog fragment) {
        this.fragment = fragment;
    }

    // override DialogInterface.OnKeyListener
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        SpotDialog fragment = this.fragment;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            fragment.notifyResult(1);
            dialog.dismiss();
        }
        // Returns true for every key and action, so the dialog never handles any key event itself,
        // not even the back key's press.
        return true;
    }
}
