/*
 * A fragment-bound no-argument function that recomputes its result on every call, with the mode
 * fixed at construction picking which object comes back.
 */
package app.report

import androidx.fragment.app.Fragment

/**
 * Mode 0 returns the activity's view model store, mode 1 its default factory, other modes the fragment.
 */
class FragmentLambdaProvider : () -> Any? {
    val fragment: Fragment
    val mode: Int

    constructor(fragment: Fragment, mode: Int) {
        this.fragment = fragment
        this.mode = mode
    }

    /**
     * Any mode other than 0 or 1, including negative ones, returns the fragment itself.
     */
    override fun invoke(): Any? {
        return when (mode) {
            0 -> unnamed.FragmentViewModelHelper.viewModelStoreOf(
                this.fragment,
                "requireActivity().viewModelStore"
            )
            1 -> unnamed.FragmentViewModelHelper.viewModelFactoryOf(
                this.fragment,
                "requireActivity().defaultViewModelProviderFactory"
            )
            else -> this.fragment
        }
    }
}
