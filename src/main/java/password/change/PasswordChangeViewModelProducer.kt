/*
 * Supplies the host activity's view-model store for kind 0, its default factory for kind 1, and
 * otherwise the fragment itself.
 */
package password.change

import androidx.fragment.app.Fragment

internal class PasswordChangeViewModelProducer(
    private val fragment: Fragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
