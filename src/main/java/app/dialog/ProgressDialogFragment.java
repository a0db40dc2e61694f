/*
 * Shows a modal progress dialog with a transparent background and an optional message taken from a
 * string resource. The message is fixed at construction, and when it is null the label is hidden.
 * The dialog cannot be closed with the back key or by touching outside it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.LinkedHashMap;

import jp.co.oblato.miteneGPS.R;

import androidx.appcompat.app.AlertDialog;

/**
 * 処理中のダイアログFragment
 */
public final class ProgressDialogFragment extends DialogFragment {
    public static final int DEFAULT_INT;
    public final LinkedHashMap cache;
    public final Integer messageResId;

    static {
        DEFAULT_INT = 0;
    }

    /**
     * The framework calls this constructor when it recreates the fragment; the message is then
     * null, so the dialog shows no text.
     */
    public ProgressDialogFragment() {
        this(null);
    }

    /**
     * 処理中のダイアログFragment表示Dialog生成を行う
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = requireActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_progress, null);
        TextView progressText = (TextView) view.findViewById(R.id.label_progress_text);
        Integer messageResId = this.messageResId;
        // A null resource ID hides the label with GONE, so it takes no layout space; otherwise the
        // string is resolved and shown.
        if (messageResId == null) {
            progressText.setVisibility(View.GONE);
        } else {
            progressText.setText(getString(messageResId.intValue()));
            progressText.setVisibility(View.VISIBLE);
        }
        builder.setView(view);
        // 戻るキーを消費してダイアログを閉じない
        builder.setOnKeyListener(new DialogKeyDismissListener(3));
        Dialog dialog = builder.create();
        // ダイアログの背景を透明化
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // タッチ操作でダイアログが終了されないように設定
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the cache each time the view is destroyed, so it holds nothing once the dialog
        // view is gone.
        cache.clear();
    }

    public ProgressDialogFragment(Integer messageResId) {
        super();
        cache = new LinkedHashMap<>();
        this.messageResId = messageResId;
    }
}
