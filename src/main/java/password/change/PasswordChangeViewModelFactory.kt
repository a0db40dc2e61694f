/*
 * Holds unrelated actions chosen by kind. Kind 0 handles a menu item on the password change
 * screen: it clears the three field errors, reads the inputs, checks the new password and its
 * confirmation, shows any errors and disables the complete button, and starts the update only when
 * both checks pass. Kinds 1 and 2 supply view-model creation extras and prefer the given extras
 * producer, while any other kind picks a default view-model factory.
 */
package password.change

import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern
import app.fragment.BaseFragment
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.set.s23.PasswordChangeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PasswordChangeViewModelFactory(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // The block yields Unit, so callers get Unit whether or not the item was the complete
        // button.
        0 -> run<Unit> {
            val item = first as MenuItem
            if (item.itemId == R.id.item_complete_button) {
                val fragment = second as PasswordChangeFragment

                // エラーメッセージをクリア
                (fragment.findCachedViewById(R.id.input_layout_current_password) as TextInputLayout).apply {
                    // Clearing first keeps errors from an earlier tap from lingering once that
                    // field passes.
                    error = null
                }
                (fragment.findCachedViewById(R.id.input_layout_new_password) as TextInputLayout).apply {
                    error = null
                }
                (fragment.findCachedViewById(R.id.input_layout_new_password_confirm) as TextInputLayout).apply {
                    error = null
                }

                val presenter = fragment.presenter

                // 入力値を取得
                val currentPassword = (fragment.findCachedViewById(R.id.input_current_password) as TextInputEditText)
                    .text.toString()
                val newPassword = (fragment.findCachedViewById(R.id.input_new_password) as TextInputEditText)
                    .text.toString()
                val newPasswordConfirm = (fragment.findCachedViewById(R.id.input_new_password_confirm) as TextInputEditText)
                    .text.toString()

                // バリデーション結果を格納
                val newPasswordError = StringBuilder()
                // Each builder collects every failed rule for its field, and an empty builder
                // means the field passed.
                val newPasswordConfirmError = StringBuilder()

                // 新しいパスワードのバリデーション
                // ASCII以外の文字が含まれていないかチェック
                if (Pattern.compile("[^[\\p{ASCII}]]").matcher(newPassword).find()) {
                    // A newline goes in only after an earlier message, so the text never starts
                    // with a blank line.
                    if (newPasswordError.isNotEmpty()) newPasswordError.append("\n")
                    newPasswordError.append(presenter.context.getString(R.string.SET_S23_10_3))
                }

                // 8文字以上チェック
                if (newPassword.length < 8) {
                    // For example, abc1 has only four characters and gets this message even though
                    // it has a letter and a digit.
                    if (newPasswordError.isNotEmpty()) newPasswordError.append("\n")
                    newPasswordError.append(presenter.context.getString(R.string.SET_S23_10_2))
                }

                // 英字及び数字を含むかチェック
                if (!(Pattern.compile("[a-zA-Z]").matcher(newPassword)
                        .find() && Pattern.compile("[0-9]")
                        .matcher(newPassword)
                        .find())
                ) {
                    // Both a letter and a digit are needed, so abcdefgh, with letters only, gets
                    // this message.
                    if (newPasswordError.isNotEmpty()) newPasswordError.append("\n")
                    newPasswordError.append(presenter.context.getString(R.string.SET_S23_10_4))
                }

                // 新しいパスワードのエラーメッセージを設定
                if (newPasswordError.isNotEmpty()) {
                    // The error is written through the presenter's view rather than the fragment
                    // passed in, and the cast requires that view to be a PasswordChangeFragment.
                    val passwordView = presenter.passwordView as PasswordChangeFragment
                    (passwordView.findCachedViewById(R.id.input_layout_new_password) as TextInputLayout).error =
                        newPasswordError.toString()
                    passwordView.updateCompleteButton(false)
                }

                // 確認用パスワードのバリデーション
                if (newPassword != newPasswordConfirm) {
                    // Only exact equality is checked for the confirmation field.
                    if (newPasswordConfirmError.isNotEmpty()) newPasswordConfirmError.append("\n")
                    newPasswordConfirmError.append(presenter.context.getString(R.string.SET_S23_13))
                }
                if (newPasswordConfirmError.isNotEmpty()) {
                    val passwordView = presenter.passwordView as PasswordChangeFragment
                    (passwordView.findCachedViewById(R.id.input_layout_new_password_confirm) as TextInputLayout).error =
                        newPasswordConfirmError.toString()
                    passwordView.updateCompleteButton(false)
                }

                // バリデーションに成功した場合のみ、パスワード変更処理を実行
                if (newPasswordError.isEmpty() && newPasswordConfirmError.isEmpty()) {
                    // パスワードを変更する処理を実行
                    (presenter.passwordView as BaseFragment).sendRequest(null)
                    // sendRequest(null) runs before the coroutine starts, and the request itself
                    // runs on Dispatchers.IO.
                    presenter.scope.launch(Dispatchers.IO) {
                        updatePassword(presenter, currentPassword, newPassword)
                    }
                }
            }
        }

        // Kind 1 uses the producer's extras when it returns non-null, and otherwise the host
        // activity's defaults; requireActivity throws if the fragment is not attached.
        1 -> (first as (() -> CreationExtras?)?)?.invoke() ?: (second as Fragment).requireActivity().defaultViewModelCreationExtras

        // Kind 2 falls back to the resolved owner's default extras, or CreationExtras.Empty when
        // that owner has no default factory.
        2 -> (first as (() -> CreationExtras?)?)?.invoke() ?: ((second as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

        else -> (second as Lazy<ViewModelStoreOwner>).value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else (first as Fragment).defaultViewModelProviderFactory }
    }
}
