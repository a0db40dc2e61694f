/*
 * Supplies activity-scoped ViewModel parts for a fragment. caseIndex 0 falls through to the
 * activity's viewModelStore, and any other value returns its defaultViewModelProviderFactory.
 * requireActivity throws if the fragment is detached.
 */
package app.account.settings

import androidx.fragment.app.Fragment

internal class SettingsViewModelAccessor : () -> Any {
    val fragment : Fragment;
    val caseIndex : Int;
    constructor(fragment : Fragment, caseIndex : Int) : super() {
        this.caseIndex = caseIndex
        this.fragment = fragment;
    }

    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {}
            else -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
        return fragment.requireActivity().viewModelStore
    }
}
