/*
 * A no-argument supplier that switches on paramInt. A value of 0 returns
 * FragmentViewModelHelper.viewModelStore for the fragment, and 1 returns its viewModelFactory,
 * each called with a descriptive string. Any other value returns the fragment itself.
 */
package app.sydetec

import androidx.fragment.app.Fragment
import unnamed.FragmentViewModelHelper

class FragmentViewModelSource(
    private val fragment: Fragment,
    private val paramInt: Int
) : Function0<Any?> {

    override fun invoke(): Any {
        when (paramInt) {
            0 -> {
                return FragmentViewModelHelper.viewModelStore(
                    fragment,
                    "requireActivity().viewModelStore"
                )
            }

            1 -> {
                return FragmentViewModelHelper.viewModelFactory(
                    fragment,
                    "requireActivity().defaultViewModelProviderFactory"
                )
            }

            else -> return fragment as Any
        }
    }
}
