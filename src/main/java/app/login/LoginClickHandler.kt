/*
 * Routes taps on the login screen by caseIndex to login, password reset, the usual FAQ, the terms
 * page or the privacy policy. The login and FAQ requests first call sendRequest on the view, then
 * launch their suspend job on the presenter's scope on Dispatchers.IO. Each job hands its result
 * to a handler on the main thread.
 */
package app.login

import app.sync.AddressLookup
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.ent.s03.LoginFragment
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ログイン画面のクリックリスナー
 */
internal class LoginClickHandler(val fragment: LoginFragment, val caseIndex: Int) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // The mail address is trimmed, so input of only spaces counts as empty and starts
                // no request; the password is sent as typed, untrimmed.
                val mailAddress = (fragment.findCachedViewById(R.id.input_mail_address) as TextInputEditText).text.toString().trim()
                if (mailAddress.isEmpty()) {
                    fragment.onEmptyMailAddress()
                } else {
                    val presenter = fragment.presenter
                    val password = (fragment.findCachedViewById(R.id.input_password) as TextInputEditText).text.toString()
                    // The login button is disabled before the request starts, so a second tap
                    // cannot launch another login; nothing in this handler enables it again.
                    val view = presenter.view
                    ((view as LoginFragment).findCachedViewById(R.id.btn_login) as MaterialButton).isEnabled = false
                    view.sendRequest(null)
                    presenter.scope.launch(Dispatchers.IO) { LoginRequestJob(presenter, mailAddress, password) }
                }
            }
            1 -> {
                val navigator = fragment.presenter.navigator
                val directions = ActionTransitionToPasswordResetting(null)
                navigator.settings.resumedNavigation(navigator.savedState, directions)
            }
            2 -> {
                val presenter = fragment.presenter
                (presenter.view as LoginFragment).sendRequest(null)
                presenter.scope.launch(Dispatchers.IO) { FetchUsualFaqJob(presenter) }
            }
            3 -> {
                val presenter = fragment.presenter
                AddressLookup.openUrl(presenter.context, "https://service.example/gps_terms", false)
            }
            else -> {
                // Any caseIndex other than 0 to 3 opens the privacy policy page.
                val presenter = fragment.presenter
                AddressLookup.openUrl(presenter.context, "https://service.example/gps_privacy_policy", false)
            }
        }
    }
}
