/*
 * Supplies, by caseIndex, the host activity's ViewModelStore, its default ViewModel factory, or
 * the fragment itself.
 */
package app.settings.deleteaccount

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentOwnerLambda(
    private val fragment: Fragment,
    private val caseIndex: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? =
        when (caseIndex) {
            // Cases 0 and 1 call requireActivity, which throws while the fragment is detached.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
}
