/*
 * Returns a value by kind: 0 gives the host activity's view-model store, 1 gives its default
 * view-model factory, and any other kind gives the fragment itself. Kinds 0 and 1 throw if the
 * fragment is not attached to an activity.
 */
package rangeedit

import androidx.fragment.app.Fragment

class FragmentLambda(
    private val fragment: Fragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore

            1 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }

            else -> fragment
        }
    }
}
