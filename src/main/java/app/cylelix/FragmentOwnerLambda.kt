/*
 * Returns a value chosen by kind: 0 gives the host activity's ViewModelStore, 1 gives its default
 * factory, and any other value gives the fragment.
 */
package app.cylelix

import androidx.fragment.app.Fragment

class FragmentOwnerLambda(private val fragment: Fragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
