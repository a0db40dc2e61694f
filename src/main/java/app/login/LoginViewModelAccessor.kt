/*
 * Supplies activity-scoped ViewModel parts for a fragment. caseIndex 0 returns the activity's
 * viewModelStore, and any other value returns its defaultViewModelProviderFactory. requireActivity
 * throws if the fragment is detached.
 */
package app.login

import androidx.fragment.app.Fragment

internal class LoginViewModelAccessor : () -> Any {
    val caseIndex : Int
    val fragment : Fragment;
    constructor(fragment : Fragment, caseIndex : Int) : super() {
        this.fragment = fragment;
        this.caseIndex = caseIndex
    }

    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                return fragment.requireActivity().viewModelStore
            }
            else -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
