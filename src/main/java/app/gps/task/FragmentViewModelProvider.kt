/*
 * Supplies a view model piece on demand: kind 0 gives the host activity's ViewModelStore, 1 its
 * default factory, and any other value the fragment itself.
 */
package app.gps.task

import androidx.fragment.app.Fragment

class FragmentViewModelProvider(
    private val fragment: Fragment,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }
            1 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
            else -> {
                fragment
            }
        }
    }
}
