/*
 * Click handler shared by several buttons of the payment method registration screen, with the
 * position fixed at construction choosing the behaviour. Selection buttons go through the
 * fragment's acquireAndRun with 200L and a new action per click. The invite code button hands the
 * typed text to a verification coroutine on the IO dispatcher in the presenter's scope. The other
 * two positions work on the fragment's bottom sheet dialog, whose dialog, inputLayout and
 * inputText properties must be initialised before those buttons are tapped.
 */
package app.payment.carrier;

import static kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;

import launcher.CoroutineLauncher;

import jp.co.oblato.miteneGPS.function.set.s27.PaymentMethodRegistrationFragment;

/**
 * 決済方法登録画面のボタンタップ処理を集約するクリックリスナー。
 *
 * <p>0〜3 は PaymentSelectAction の実行、4 は入力された招待コードの検証、
 * 5 は招待コード入力ダイアログを閉じて入力内容をクリア、それ以外は同ダイアログの表示。
 */
public final class ButtonClickListener implements View.OnClickListener {

    /**
     * This value selects the branch in onClick, and any value outside 0 to 5 falls to the default
     * branch, which shows the dialog.
     */
    public final int position;
    public final PaymentMethodRegistrationFragment fragment;

    public ButtonClickListener(PaymentMethodRegistrationFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (position) {
            case 0:
                // Each "this$0" check throws if the fragment reference is null.
                checkNotNullParameter(fragment, "this$0");
                // Positions 0 to 3 differ only in the index handed to PaymentSelectAction; the
                // 200L argument and the run through acquireAndRun are the same.
                fragment.acquireAndRun(200L, new PaymentSelectAction(fragment, 0));
                return;
            case 1:
                checkNotNullParameter(fragment, "this$0");
                fragment.acquireAndRun(200L, new PaymentSelectAction(fragment, 1));
                return;
            case 2:
                checkNotNullParameter(fragment, "this$0");
                fragment.acquireAndRun(200L, new PaymentSelectAction(fragment, 2));
                return;
            case 3:
                checkNotNullParameter(fragment, "this$0");
                fragment.acquireAndRun(200L, new PaymentSelectAction(fragment, 3));
                return;
            case 4: {
                checkNotNullParameter(fragment, "this$0");
                PaymentRegistrationPresenter presenter = fragment.getPresenter();
                AppCompatEditText inputText = fragment.getInputText();
                // An uninitialised inputText throws instead of submitting. The following throw
                // null is never reached, because the Kotlin intrinsic always throws.
                if (inputText == null) {
                    throwUninitializedPropertyAccessException("inputText");
                    throw null;
                }
                String inviteCode = String.valueOf(inputText.getText());
                // Loading is shown on the calling thread before the request is launched on the IO
                // dispatcher.
                CoroutineLauncher.showLoading(presenter.view);
                CoroutineContext io = Dispatchers.getIO();
                // The presenter and the typed code go into the coroutine; the null is its initial
                // continuation.
                VerifyInviteCodeCoroutine block = new VerifyInviteCodeCoroutine(presenter, inviteCode, null);
                CoroutineLauncher.launch(presenter.scope, io, null, block, 2);
                return;
            }
            case 5: {
                checkNotNullParameter(fragment, "this$0");
                BottomSheetDialog dialog = fragment.getDialog();
                if (dialog == null) {
                    throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                // The dialog is dismissed first, and then the error and the text are cleared, so a
                // reopened sheet starts empty.
                dialog.dismiss();
                TextInputLayout inputLayout = fragment.getInputLayout();
                if (inputLayout == null) {
                    throwUninitializedPropertyAccessException("inputLayout");
                    throw null;
                }
                inputLayout.setError(null);
                TextView inputText = fragment.getInputText();
                if (inputText == null) {
                    throwUninitializedPropertyAccessException("inputText");
                    throw null;
                }
                inputText.setText(null);
                return;
            }
            default: {
                checkNotNullParameter(fragment, "this$0");
                Dialog dialog = fragment.getDialog();
                if (dialog == null) {
                    throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog.show();
            }
        }
    }

}
