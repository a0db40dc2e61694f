/*
 * Defers a top-screen device action on the fragment, and argument order picks the mode: (fragment,
 * device, forceShow) gives mode 1 and (forceShow, fragment, device) gives mode 0. Mode 0 opens
 * device linkage selection when forceShow is set. Otherwise it sends the device to individual
 * settings unless handleDeviceStatus returns true.
 */
package fenvalio

import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation

class TopDeviceAction private constructor(
    private val mode: Int,
    private val fragment: FenvaLioFragment,
    private val device: GpsDevice?,
    private val forceShow: Boolean
) : () -> Unit {

    constructor(fragment: FenvaLioFragment, device: GpsDevice?, forceShow: Boolean) : this(1, fragment, device, forceShow)

    constructor(forceShow: Boolean, fragment: FenvaLioFragment, device: GpsDevice?) : this(0, fragment, device, forceShow)

    override fun invoke() {
        with(fragment) {
            // Any mode other than 0 shows the device location, passing forceShow as isNormal. A
            // null device makes every path except forced mode 0 do nothing.
            when (mode) {
                0 -> if (forceShow) {
                    presenter.router.settings.resumedNavigation(presenter.router.savedState, ActionToGpsDeviceLinkageSelection(false))
                } else {
                    device?.let {
                        if (!handleDeviceStatus(it)) {
                            presenter.router.settings.resumedNavigation(presenter.router.savedState, ActionTransitionToGpsIndividualSetting(it))
                        }
                    }
                }

                else -> device?.let { showDeviceLocation(it, isNormal = forceShow) }
            }
        }
    }
}
