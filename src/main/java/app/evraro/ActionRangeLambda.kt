/*
 * Bundles several zero-argument actions into one Function0, chosen by the capturedItems code, with
 * the two captured fields cast to whatever that case needs. Code 0 starts a share of the detail
 * fragment's range. Codes 1 and 2 return view-model CreationExtras, and any other code returns a
 * provider factory, each with a default as fallback.
 */
package app.evraro

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.device2.ShareData
import com.google.android.material.tabs.TabLayout
import jp.co.oblato.miteneGPS.function.top.s05.ActionRangeDetailFragment
import kotlinx.coroutines.launch

class ActionRangeLambda(private val capturedItems: Int, private val capturedField: Any?, private val capturedField1: Any?) :
    Function0<Any> {
    override fun invoke(): Any {
        when (capturedItems) {
            0 -> {
                val fragment = capturedField as ActionRangeDetailFragment
                val defaultFlag = ActionRangeDetailFragment.DEFAULT_FLAG

                // If the range id, the range data or the chosen tab's text is missing, the action
                // returns Unit before anything is launched.
                val rangeId = fragment.rangeViewModel.rangeId?.toLong() ?: return Unit
                val text = if ((capturedField1 as TabLayout).selectedTabPosition == 0) {
                    fragment.rangeViewModel.actionRangeData?.goOften ?: return Unit
                } else {
                    fragment.rangeViewModel.actionRangeData?.all ?: return Unit
                }
                val checkedRangeId = fragment.rangeViewModel.rangeId?.toLong() ?: return Unit
                val presenter = fragment.presenter
                val shareData = fragment.viewModelOwner.value as ShareData
                // The share runs in the presenter's scope, so this case returns Unit at once while
                // shareFlowCoroutine finishes later.
                presenter.scope.launch {
                    shareFlowCoroutine(
                        presenter,
                        rangeId,
                        text,
                        shareData
                    )
                }
                return Unit
            }

            1 -> {
                // A non-null result from the extras producer wins; otherwise the hosting
                // activity's extras are used, which requires the fragment to be attached.
                return (capturedField as (() -> CreationExtras?)?)?.let { it() }
                    ?: (capturedField1 as Fragment).requireActivity().defaultViewModelCreationExtras
            }

            2 -> {
                // The lazy owner is resolved only when the producer gives nothing, and an owner
                // without a default factory yields CreationExtras.Empty.
                return (capturedField as (() -> CreationExtras?)?)?.let { it() }?.let { it }
                    ?: when (val owner = (capturedField1 as Lazy<ViewModelStoreOwner>).value) {
                        is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                        else -> CreationExtras.Empty
                    }
            }

            else -> {


                // The owner's default factory is preferred, with the fragment's own factory as
                // fallback.
                return ((capturedField1 as Lazy<*>).value as ViewModelStoreOwner).let {
                    it as? HasDefaultViewModelProviderFactory
                }?.defaultViewModelProviderFactory
                    ?: (capturedField as Fragment).defaultViewModelProviderFactory
            }
        }
    }

}
