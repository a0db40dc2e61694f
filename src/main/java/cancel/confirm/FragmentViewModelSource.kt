/*
 * Returns, by caseIndex, the host activity's ViewModelStore, its default factory, or the fragment
 * itself.
 */
package cancel.confirm

import androidx.fragment.app.Fragment

class FragmentViewModelSource(
	private val fragment: Fragment,
	private val caseIndex: Int
) : Function0<Any?> {

	override fun invoke(): Any? {
		return when (caseIndex) {
			// requireActivity throws if the fragment is not attached.
			0 -> fragment.requireActivity().viewModelStore

			1 -> fragment.requireActivity().defaultViewModelProviderFactory

			else -> fragment
		}
	}
}
