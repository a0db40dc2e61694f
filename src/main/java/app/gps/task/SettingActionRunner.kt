/*
 * Runs one of the individual GPS setting screen's actions, chosen by kind, against the device held
 * in the fragment's view model. Kinds 1, 7 and 8 show the loading indicator and start a task on IO
 * in the presenter's scope, and kind 5 starts a task on Main. Kind 6 chooses between two dialogs
 * and navigation by the current operation mode. The rest navigate through the presenter's router
 * with navigateSafely. Every kind returns without doing anything when no device is loaded.
 */
package app.gps.task

import action.OperationModeChangeAction
import dialog.AlertBuilder
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.set.s06.GpsIndividualSettingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.navigateSafely

class SettingActionRunner(
    private val fragment: GpsIndividualSettingFragment,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        // Delegates so the same work can be started as a () -> Unit value or by calling runAction
        // directly.
        runAction()
    }

    fun runAction() {
        when (kind) {
            0 -> {
                val device = fragment.viewModel.device ?: return
                val presenter = fragment.presenter
                // The current exclusion setting is passed together with the device id to the weak
                // Wi-Fi exclusion destination.
                val exclusion = device.weakWifiExclusion
                val router = presenter.router
                navigateSafely(
                    router.controller,
                    router.destinationId,
                    WeakWifiExclusionAction(device.deviceId, exclusion)
                )
            }
            1 -> {
                val device = fragment.viewModel.device ?: return
                val presenter = fragment.presenter
                val shareData = fragment.sharedViewModel
                // The loading indicator is shown on the calling thread before the refresh moves to
                // IO.
                presenter.view.showLoading()
                presenter.scope.launch(
                    Dispatchers.IO,
                    block = RefreshShareDataTask(presenter, shareData, device)
                )
            }
            2 -> {
                val device = fragment.viewModel.device ?: return
                val presenter = fragment.presenter
                val authority = device.authority
                val router = presenter.router
                // Only the Owner authority leads to the owner settings; every other authority gets
                // the member settings.
                if (authority == GpsDevice.Authority.Owner) {
                    navigateSafely(router.controller, router.destinationId, OwnerSettingAction(device))
                } else {
                    navigateSafely(router.controller, router.destinationId, MemberSettingAction(device))
                }
            }
            3 -> {
                val device = fragment.viewModel.device ?: return
                val router = fragment.presenter.router
                navigateSafely(
                    router.controller,
                    router.destinationId,
                    DeviceIndexAction(device, device.settingIndex)
                )
            }
            4 -> {
                val device = fragment.viewModel.device ?: return
                val router = fragment.presenter.router
                navigateSafely(router.controller, router.destinationId, DeviceIdAction(device.deviceId))
            }
            5 -> {
                val device = fragment.viewModel.device ?: return
                val presenter = fragment.presenter
                // Unlike kinds 1, 7 and 8, this launch uses Main and shows no loading indicator.
                presenter.scope.launch(
                    Dispatchers.Main,
                    block = DeviceDetailTask(presenter, device.deviceId)
                )
            }
            6 -> {
                val presenter = fragment.presenter
                val viewModel = fragment.viewModel
                val shareData = fragment.sharedViewModel
                // The updater is used only by the confirmation branch, which passes it to
                // OperationModeChangeAction.
                val onModeChanged = OperationModeLabelUpdater(fragment)
                val device = viewModel.device ?: return
                val view = presenter.view
                // Branches on the position of the current mode in its enum; a device whose mode is
                // at ordinal 2, for example, goes straight to the operation mode screen.
                when (device.mode.ordinal) {
                    // Ordinal 4: confirm the change in a dialog first
                    4 -> {
                        val changeAction = OperationModeChangeAction(
                            presenter, device, shareData, viewModel, onModeChanged, 1
                        )
                        // The presenter's view has to be this fragment type, or the cast throws
                        // ClassCastException.
                        val settingFragment = view as GpsIndividualSettingFragment
                        val dialog = AlertBuilder(settingFragment.requireContext(), "SET_D37")
                        dialog.title(R.string.SET_D37_TITLE)
                        dialog.message(R.string.SET_D37_MESSAGE)
                        // The change action is only built here and handed to the confirm button's
                        // listener; this method does not run it.
                        dialog.positiveButton(
                            R.string.SET_D37_BUTTON2,
                            DialogButtonListener(0, settingFragment, changeAction)
                        )
                        dialog.negativeButton(R.string.SET_D37_BUTTON1, com.stripe.android.view.b_2(2))
                        dialog.show()
                    }
                    // Ordinal 3: only a notice dialog is shown
                    3 -> {
                        val dialog = AlertBuilder(
                            (view as GpsIndividualSettingFragment).requireContext(),
                            "SET_D14"
                        )
                        dialog.title(R.string.SET_D14_TITLE)
                        dialog.message(R.string.SET_D14_MESSAGE)
                        dialog.positiveButton(R.string.SET_D14_BUTTON1, null)
                        dialog.show()
                    }
                    else -> {
                        val router = presenter.router
                        navigateSafely(router.controller, router.destinationId, OperationModeAction(device))
                    }
                }
            }
            7 -> {
                val device = fragment.viewModel.device ?: return
                val presenter = fragment.presenter
                presenter.view.showLoading()
                presenter.scope.launch(Dispatchers.IO, block = DeviceUpdateTask(presenter, device))
            }
            8 -> {
                val device = fragment.viewModel.device ?: return
                val presenter = fragment.presenter
                // Id, name and authority are read now and passed to DeviceAuthorityTask as
                // separate values.
                val deviceId = device.deviceId
                val deviceName = device.name
                val authority = device.authority
                presenter.view.showLoading()
                presenter.scope.launch(
                    Dispatchers.IO,
                    block = DeviceAuthorityTask(presenter, deviceId, deviceName, authority)
                )
            }
            else -> {
                // Any kind above 8, or a negative kind, opens the device destination.
                val device = fragment.viewModel.device ?: return
                val router = fragment.presenter.router
                navigateSafely(router.controller, router.destinationId, DeviceAction(device))
            }
        }
    }
}
