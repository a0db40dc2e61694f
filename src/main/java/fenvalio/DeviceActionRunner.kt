/*
 * Runs a device action chosen by case: 0 passes the device to the presenter's swap handler; any
 * other value prepares the coroutine launcher for the fragment, then has the presenter run a
 * device check on the fragment's share data, chained to a top-menu action.
 */
package fenvalio

import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment
import launcher.CoroutineLauncher

class DeviceActionRunner(
    private val fragment: FenvaLioFragment,
    private val device: GpsDevice,
    val case: Int
) : () -> Unit {
    override fun invoke() {
        when (case) {
            0 -> {
                fragment.presenter.onGpsDeviceSwapExecute(device)
            }
            else -> {
                CoroutineLauncher.prepare(fragment)
                val presenter = fragment.presenter
                presenter.runWithShareData(
                    fragment.getShareData(),
                    DeviceCheckLambda(
                        device,
                        presenter,
                        TopMenuAction(
                            fragment,
                            21
                        )
                    )
                )
            }
        }
    }
}
