/*
 * Validates the new address on the calling thread before any request is made. The request then
 * leaves the main thread through updateMailAddress in the presenter's scope. The other kinds only
 * resolve creation extras and do no work of their own.
 */
package app.emailchange

import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import app.fragment.BaseFragment
import com.google.android.material.textfield.TextInputEditText
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.set.s22.EmailChangeFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** EmailChangeFragment の処理: kind 0 は完了ボタン押下時にメールアドレスを更新し、それ以外は ViewModel 生成用の CreationExtras を返す */
class EmailChangeMenuAction(val data: Any?, val fragment: Fragment, val kind: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            // Kind 0 expects data to be the tapped MenuItem. Only the complete button does
            // anything, and other items just yield Unit.
            val item = data as MenuItem
            if (item.getItemId() == R.id.item_complete_button) {
                val f = fragment as EmailChangeFragment
                f.showMailError(null)
                // Trimmed before the check, so input made only of spaces counts as empty and shows
                // the SET_S22_8_1 error without sending anything.
                val mail = (f.findCachedViewById(R.id.input_new_mail_address) as TextInputEditText).text.toString().trim()
                if (mail.isEmpty()) {
                    f.showMailError(R.string.SET_S22_8_1)
                } else {
                    val p = f.presenter
                    (p.view as BaseFragment).sendRequest(null)
                    p.scope.launch(Dispatchers.IO) {
                        updateMailAddress(p, mail)
                    }
                }
            }
            Unit
        }
        // 指定が無いか null を返したときは Activity の既定値を使う
        else -> (data as Function0<CreationExtras?>?)?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
