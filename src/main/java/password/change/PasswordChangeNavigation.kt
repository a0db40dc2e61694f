/*
 * Performs one navigation from the password change screen through the settings navigator: kind 1
 * opens account settings, and any other kind opens password resetting.
 */
package password.change

import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.set.s23.PasswordChangeFragment

import androidx.navigation.ActionOnlyNavDirections

internal class PasswordChangeNavigation(private val fragment: PasswordChangeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> navigateToAccountSetting()
            else -> navigateToPasswordResetting()
        }
    }

    private fun navigateToPasswordResetting() {
        // Does nothing when no user info is loaded, so the reset screen only opens with a known
        // mail address.
        fragment.accountViewModel.userInfo?.also { userInfo ->
            fragment.presenter.historyRepository.settings.navigate(ActionToPasswordResetting(userInfo.mailAddress))
        }
    }

    private fun navigateToAccountSetting() {
        fragment.presenter.historyRepository.settings.navigate(ActionOnlyNavDirections(R.id.action_transition_to_account_setting))
    }
}
