/*
 * Supplies activity-scoped view model sources: index 0 yields the activity's store, any other
 * index its default factory.
 */
package gps.registration

import androidx.fragment.app.Fragment

class ViewModelSourceProvider(
    private val fragment: Fragment,
    private val index: Int) : () -> Any? {

    override fun invoke() = when (this.index) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
