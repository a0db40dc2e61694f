/*
 * caseIndex 0 invokes target as a plain function; any other value casts target to
 * SettingsPresenter and clears state on its BaseFragment view.
 */
package app.account.settings

import app.fragment.BaseFragment

internal class DelegatingAction(val caseIndex: Int, val target: Any) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                (target as Function0<*>).invoke()
            }
            else -> {
                val p = target as SettingsPresenter
                (p.view as BaseFragment).clearState()
            }
        }

    }
}
