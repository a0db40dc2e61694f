/*
 * A function object for the range settings fragment whose mode, fixed at construction, selects
 * either navigation to the TelleNex detail or the resolution of a view model store owner or store.
 */
package app.report

import androidx.lifecycle.ViewModelStoreOwner
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation
import jp.co.oblato.miteneGPS.function.set.s33.TelleNexSettingFragment

/**
 * Mode 0 opens the device settings, mode 1 returns the owner produced by [target],
 * other modes the view model store of the lazily resolved owner.
 */
class RangeSettingAction(
    val mode: Int,
    val target: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val fragment = target as TelleNexSettingFragment
                val deviceId = fragment.stateModel.deviceId
                if (deviceId != null) {
                    val longValue = deviceId.toLong()
                    // The scroll position is saved before the navigation is issued, and with no
                    // device id neither happens.
                    TelleNexSettingFragment.Companion.saveScrollPosition(fragment)
                    val navigator = fragment.presenter.navigator
                    DialogTagHelper.dialogTag
                    val navArgs = ActionTransitionToTelleNexDetail(longValue)
                    navigator.settings.resumedNavigation(navigator.savedState, navArgs)
                }
                Unit
            }
            // target must be a no-argument function here, and its result is cast to
            // ViewModelStoreOwner.
            1 -> (target as () -> Any?).invoke() as ViewModelStoreOwner
            else -> ((target as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        }
    }
}
