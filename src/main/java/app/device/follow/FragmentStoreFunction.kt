/*
 * Supplies fragment-bound values on demand by kind: 0 gives the host activity's ViewModelStore, 1
 * its default ViewModelProvider factory, and any other kind the fragment itself.
 */
package app.device.follow

import androidx.fragment.app.Fragment

class FragmentStoreFunction(
    private val fragment: Fragment,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> fragment
                .requireActivity()
                .viewModelStore
            1 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
}
