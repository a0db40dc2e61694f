/*
 * Queues a TelleNex setting transition for the device on the presenter's charge status holder,
 * shows the common message filled with the device name, then shows the shared loading state.
 */
package fenvalio

import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment
import util.CoroutineLauncher

class ShowDeviceNameMessage(
    val fragment: FenvaLioFragment,
    val deviceId: Long,
    val deviceName: String
) : () -> Unit {
    override fun invoke() {
        fragment.presenter.chargeStatusSnapHolder.request(ActionTransitionToTelleNexSetting(deviceId))
        CoroutineLauncher.showMessage(
            fragment,
            fragment.getString(R.string.CMN_T03_MESSAGE, deviceName)
        )
        fragment.shareData.showLoading()
    }
}
