/*
 * Handles one of three taps on the temporary registration screen, chosen by kind. Registration
 * checks the trimmed address on the calling thread, calls sendRequest(null) on the view, and moves
 * the API call to an IO coroutine in the presenter's scope. The two document links open through
 * AddressLookup.openUrl with the presenter's context.
 */
package app.registration

import app.fragment.BaseFragment
import app.sync.AddressLookup
import com.google.android.material.textfield.TextInputEditText
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.ent.s04.TemporaryRegistrationFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** TemporaryRegistrationFragment の操作: kind 0 は入力されたメールアドレスで仮登録、1 は利用規約、それ以外はプライバシーポリシーを開く */
class TemporaryRegistrationAction(
    val fragment: TemporaryRegistrationFragment,
    val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.showMailError(null)
                // Trimmed first, so an entry made only of spaces counts as empty and shows
                // ENT_S04_7_2 without any request.
                val mail = (fragment.findCachedViewById(R.id.input_mail_address) as TextInputEditText).text.toString().trim()
                if (mail.isEmpty()) {
                    fragment.showMailError(R.string.ENT_S04_7_2)
                } else {
                    val p = fragment.presenter
                    (p.view as BaseFragment).sendRequest(null)
                    p.scope.launch(Dispatchers.IO) {
                        sendTemporaryRegistration(p, mail)
                    }
                }
                return
            }
            1 -> {
                val p = fragment.presenter
                AddressLookup.openUrl(p.context, "https://app.example/gps_terms", false)
                return
            }
            else -> {
                val p = fragment.presenter
                AddressLookup.openUrl(p.context, "https://app.example/gps_privacy_policy", false)
                return
            }
        }
    }
}
