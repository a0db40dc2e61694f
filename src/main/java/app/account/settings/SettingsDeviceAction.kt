/*
 * Holds a deferred action chosen by caseIndex. Case 0 casts target to SettingsPresenter, navigates
 * to CancellationConfirmAction with argument as a GpsDevice, and returns Unit. Any other value
 * treats target as an optional producer of CreationExtras. If the producer is null or returns
 * null, the result falls back to the default creation extras of the activity of argument, cast to
 * Fragment.
 */
package app.account.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation

internal class SettingsDeviceAction : () -> Any {
    val caseIndex : Int
    val target : Any?
    val argument : Any

    constructor(caseIndex : Int, p: SettingsPresenter?, device: Any) : super() {
        this.caseIndex = caseIndex
        this.target = p
        this.argument = device
    }

    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                val navigator = (target as SettingsPresenter).navigator
                val directions = CancellationConfirmAction(argument as GpsDevice)
                navigator.settings.resumedNavigation(navigator.savedState, directions)
                return Unit
            }
            else -> {
                val producer = target as Function0<*>?
                val extras = producer?.invoke() as CreationExtras?
                return extras ?: (argument as Fragment).requireActivity().defaultViewModelCreationExtras
            }
        }

    }
}
