package app.spot.load

import androidx.fragment.app.Fragment

/**
 * kind 0 gives the activity's view model store, kind 1 its default factory,
 * any other kind the fragment itself.
 */
class FragmentOwnerLookup(
    private val fragment: Fragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            // Kinds 0 and 1 scope to the activity; requireActivity throws when the fragment is
            // detached.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
