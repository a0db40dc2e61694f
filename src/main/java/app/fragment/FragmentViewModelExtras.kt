/*
 * Adapts a fragment into a no-argument function returning CreationExtras.
 */
package app.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the activity's default CreationExtras for viewModels()
 */
internal class FragmentViewModelExtras(private val fragment: Fragment, index: Int) :
    () -> CreationExtras {
    /**
     * requireActivity throws when the fragment is not attached to an activity, so invoke this only
     * while attached.
     */
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
