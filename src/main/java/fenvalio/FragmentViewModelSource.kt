/*
 * Returns one of three values chosen by kind. Kind 0 gives
 * FragmentViewModelHelper.getViewModelStore and kind 1 gives getDefaultViewModelProviderFactory,
 * each called with the fragment and a label string. Any other kind returns the fragment itself.
 */
package fenvalio

import androidx.fragment.app.Fragment

import unnamed.FragmentViewModelHelper

class FragmentViewModelSource(
    private val fragment: Fragment,
    private val kind: Int
) : Function0<Any?> {
    override operator fun invoke(): Any? = when (this.kind) {
        0 -> FragmentViewModelHelper.getViewModelStore(
            this.fragment,
            "requireActivity().viewModelStore"
        )

        1 -> FragmentViewModelHelper.getDefaultViewModelProviderFactory(
            this.fragment,
            "requireActivity().defaultViewModelProviderFactory"
        )

        else -> this.fragment
    }
}
