/*
 * Handles the operation-mode screen's menu tap and ignores any item other than
 * item_complete_button. Power-off first opens a confirmation dialog. Its title prefers the
 * special-plan text, then the new-generation text, then the default, and its positive button hands
 * off to DialogClickListener, while the negative one only closes the dialog. Any other mode calls
 * sendRequest(null) on the view and launches applyModeUpdate on the IO dispatcher in the
 * presenter's scope.
 */
package app.settings.operationmode

import android.view.MenuItem
import app.dialog.SelectionDialog
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.set.s13.OperationModeSettingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.gps.task.DialogClickListener

class MenuCompleteAction(
    private val menuItem: MenuItem,
    private val device: GpsDevice,
    private val fragment: OperationModeSettingFragment,
) : () -> Unit {
    override fun invoke() {
        if (menuItem.itemId != R.id.item_complete_button) return
        val presenter = fragment.presenter
        val deviceId = device.deviceId
        val selectedMode = fragment.modeViewModel.mode
        val shareData = fragment.shareData
        if (selectedMode == GpsDevice.OperationMode.PowerOff) {
            // Powering off needs a confirmation before the mode is sent
            val presenterView = presenter.view as OperationModeSettingFragment
            val currentDevice = presenterView.modeViewModel.device
            // With no device loaded in the view model, choosing power-off shows nothing and sends
            // nothing.
            if (currentDevice != null) {
                val dialog =
                    SelectionDialog(presenterView.requireContext(), "SET_D15")
                dialog.setMessage(R.string.SET_D15_1)
                val titleRes =
                    when {
                        presenterView.modeViewModel.device?.isSpecialPlan == true -> R.string.SET_D15_2_2
                        presenterView.modeViewModel.device?.isNewGeneration == true -> R.string.SET_D15_2_3
                        else -> R.string.SET_D15_2_1
                    }
                dialog.setTitle(titleRes)
                dialog.setPositiveButton(
                    R.string.SET_D15_3,
                    DialogClickListener(1, presenterView, currentDevice)
                )
                dialog.setNegativeButton(R.string.SET_D15_4, null)
                dialog.show()
            }
        } else {
            (presenter.view as app.fragment.BaseFragment).sendRequest(null)
            // The mode, device id and shareData were read before launching, so the coroutine uses
            // the values from tap time.
            presenter.scope.launch(Dispatchers.IO) {
                applyModeUpdate(presenter, deviceId, selectedMode, shareData)
            }
        }
    }
}
