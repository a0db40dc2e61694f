/*
 * Reads the mail-address field through the fragment's cached view lookup. Both request branches
 * call sendRequest(null) on the presenter's view, then launch their suspend block on the
 * presenter's scope with Dispatchers.IO. Each block returns to Main for its handler. The
 * navigation branch picks its target from whether the field is enabled.
 */
package app.passwordreset

import app.fragment.BaseFragment
import com.google.android.material.textfield.TextInputEditText
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.set.s24.PasswordResettingFragment
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation
import jp.co.oblato.miteneGPS.util.extension.resumedPopBackStack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * パスワード再設定画面の操作に応じた処理。
 * 0: 再設定メールの送信、1: よくある質問の取得、それ以外: 画面遷移。
 */
class PasswordResetClickAction(private val index: Int, private val fragment: PasswordResettingFragment) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                // Runs before validation, so each press starts from showMailError(null), and only
                // an empty address sets an error again.
                fragment.showMailError(null)
                // Trimmed, so an address made only of spaces counts as empty and takes the error
                // branch.
                val mailAddress = (fragment.findCachedViewById(R.id.input_mail_address) as TextInputEditText).text.toString().trim()

                if (mailAddress.isEmpty()) {
                    // 未入力
                    fragment.showMailError(R.string.SET_S24_5)
                } else {
                    val presenter = fragment.presenter
                    (presenter.view as BaseFragment).sendRequest(null)
                    // The trimmed address is captured in the block, and the request itself runs on
                    // the IO dispatcher.
                    presenter.scope.launch(Dispatchers.IO, block = ResetPasswordSuspend(presenter, mailAddress))
                }
            }
            1 -> {
                val presenter = fragment.presenter
                (presenter.view as BaseFragment).sendRequest(null)
                presenter.scope.launch(Dispatchers.IO, block = FetchUsualFaqSuspend(presenter))
            }
            else -> {
                // An enabled field gives a plain back pop. Otherwise the code pops to nav_gps_top,
                // and it navigates to the usual-question screen only when that pop returns false.
                if ((fragment.findCachedViewById(R.id.input_mail_address) as TextInputEditText).isEnabled) {
                    val navigator = fragment.presenter.navigator
                    navigator.settings.resumedPopBackStack(navigator.savedState)
                } else {
                    fragment.presenter.apply {
                        if (!navigator.settings.resumedPopBackStack(navigator.savedState, R.id.nav_gps_top, false)) {
                            navigator.settings.resumedNavigation(navigator.savedState, PasswordResettingDirections.toUsualQuestion())
                        }
                    }
                }
            }
        }
    }
}
