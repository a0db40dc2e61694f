/*
 * Picks what a view-model lookup needs from a fragment: the host activity's default factory, the
 * activity's ViewModelStore, or the fragment itself. The choice is fixed by the index given at
 * construction, and nothing is fetched until invoke runs.
 */
package app.fenretec

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import unnamed.FragmentViewModelHelper

internal class FragmentViewModelSource(private val fragment: Fragment, private val caseIndex: Int) :
    () -> Any {
    private fun getDefaultFactory(): ViewModelProvider.Factory {
        return FragmentViewModelHelper.activityViewModelFactory(
            fragment,
            "requireActivity().defaultViewModelProviderFactory"
        )
    }

    private fun getActivityViewModelStore(): ViewModelStore {
        return FragmentViewModelHelper.activityViewModelStore(
            fragment,
            "requireActivity().viewModelStore"
        )
    }

    // Each index selects the factory, the activity's store or the fragment itself
    override fun invoke(): Any {
        // For example, index 5 gives the factory, 6 gives the activity's store, and 1 or 3 falls
        // through to the fragment.
        return when (caseIndex) {
            0, 5, 7, 11, 14, 17, 21, 28 -> getDefaultFactory()
            4, 6, 10, 13, 16, 20, 27 -> getActivityViewModelStore()
            else -> fragment
        }
    }
}
