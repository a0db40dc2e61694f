/*
 * Decides how a dialog reacts to keys, chosen by type: type 3 keeps the dialog open, and every
 * other type dismisses it when the back key is released.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 戻るキー押下時の動作を定めるリスナ
 */
public final class DialogKeyDismissListener implements DialogInterface.OnKeyListener {
    public final int type;

    public DialogKeyDismissListener(int type) {
        this.type = type;
    }

    // override DialogInterface.OnKeyListener
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int type = this.type;
        switch (type) {
            // Cases 0, 1, 2 and the default behave the same: every key event is reported as
            // handled, so only the back key's release has any effect.
            case 0:
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    dialog.dismiss();
                }
                return true;
            case 1:
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    dialog.dismiss();
                }
                return true;
            case 2:
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    dialog.dismiss();
                }
                return true;
            // Only the back key is reported as handled here; other keys return false and go on to
            // the dialog's normal handling.
            case 3:
                // 戻るキーを消費するだけでダイアログは閉じない
                return keyCode == KeyEvent.KEYCODE_BACK;
            default:
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    dialog.dismiss();
                }
                return true;
        }
    }
}
