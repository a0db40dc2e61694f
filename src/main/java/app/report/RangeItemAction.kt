/*
 * An action object whose meaning depends on mode: modes 0 and 1 act on the range settings fragment
 * held in first, and the other modes resolve view model extras or factories from first and second.
 * The types of first and second differ per mode and are only cast at call time, so a wrong pairing
 * fails with a ClassCastException when invoked.
 */
package app.report

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.cydelio.ActionTransitionToActionRangeDetail
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation
import jp.co.oblato.miteneGPS.data.navigation.ActionRangeData
import jp.co.oblato.miteneGPS.function.set.s33.TelleNexSettingFragment
import kotlinx.coroutines.launch

/**
 * Mode 0 opens the action range detail, mode 1 changes the range, modes 2 and 3 supply
 * view model creation extras and other modes the default view model factory.
 */
class RangeItemAction(
    val mode: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {

    fun runAction() {
        when (mode) {
            0 -> {
                val fragment = first as TelleNexSettingFragment
                val deviceId = fragment.stateModel.deviceId
                // Without a device id nothing is saved or navigated.
                if (deviceId != null) {
                    val actionRangeData = second as ActionRangeData
                    val longValue = deviceId.toLong()
                    TelleNexSettingFragment.Companion.saveScrollPosition(fragment)
                    val navigator = fragment.presenter.navigator
                    // Dialog tag code 8 selects the transition class in this package, otherwise
                    // the one from app.cydelio is used; both get the same arguments, with isOwner
                    // always true.
                    val navArgs: androidx.navigation.NavDirections = if (DialogTagHelper.dialogTag.code == 8) {
                        ActionRangeDetailTransition(longValue, true, actionRangeData)
                    } else {
                        ActionTransitionToActionRangeDetail(longValue, true, actionRangeData)
                    }
                    navigator.settings.resumedNavigation(navigator.savedState, navArgs)
                }
            }
            else -> {
                val fragment = first as TelleNexSettingFragment
                val deviceId = fragment.stateModel.deviceId
                if (deviceId != null) {
                    val range = second as String
                    val longValue = deviceId.toLong()
                    val presenter = fragment.presenter
                    val shareData = fragment.shareDataModel
                    // Passed to updateRange as the reload step, which runs loadActionRanges for
                    // this device.
                    val onReload = RangeLoadLauncher(fragment, longValue)
                    presenter.scope.launch {
                        updateRange(presenter, longValue, range, shareData, onReload)
                    }
                }
            }
        }
    }

    override fun invoke(): Any? {
        return when (mode) {
            0, 1 -> {
                runAction()
                Unit
            }
            2, 3 -> creationExtras()
            else -> {
                // Falls back to the fragment's own factory when the lazily resolved owner does not
                // provide a default one.
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as Fragment).defaultViewModelProviderFactory
            }
        }
    }

    /**
     * A non-null result from the producer in first wins. Otherwise mode 2 uses the activity's
     * default extras, and mode 3 uses the lazily resolved owner's, or CreationExtras.Empty when
     * the owner has none.
     */
    fun creationExtras(): androidx.lifecycle.viewmodel.CreationExtras {
        val extrasProducer = first as (() -> Any?)?
        if (extrasProducer != null) {
            val extras = extrasProducer.invoke() as androidx.lifecycle.viewmodel.CreationExtras?
            if (extras != null) {
                return extras
            }
        }
        return when (mode) {
            2 -> (
                second as Fragment).requireActivity().defaultViewModelCreationExtras
            else -> {
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
            }
        }
    }
}
