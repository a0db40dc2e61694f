/*
 * Supplies one of three values for view-model lookup, chosen by caseIndex: the activity's
 * ViewModelStore, the activity's default ViewModelProvider factory, or the fragment itself.
 */
package app.pricingplan

import androidx.fragment.app.Fragment
import unnamed.FragmentViewModelHelper

class FragmentViewModelLambda(private val fragment: Fragment, private val caseIndex: Int) : () -> Any {
    /**
     * Any index other than 0 or 1 returns the fragment unchanged.
     */
    override fun invoke() = when (caseIndex) {
        0 -> FragmentViewModelHelper.activityViewModelStore(fragment, "requireActivity().viewModelStore")
        1 -> FragmentViewModelHelper.activityViewModelProviderFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
        else -> fragment
    }
}
