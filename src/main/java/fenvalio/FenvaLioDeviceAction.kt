/*
 * Asks the fragment's presenter to request a location for one device, stamped with the current
 * time.
 */
package fenvalio

import java.util.Date

import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment

class FenvaLioDeviceAction(
    private val deviceId: Long,
    private val fragment: FenvaLioFragment,
    private val fromDevice: Boolean
) : Function0<Unit> {
    override operator fun invoke() {
        // With fromDevice, the device's first stored location is used with 15.5f; otherwise the
        // map camera's target and zoom are used. A missing device, location or map skips the
        // request.
        if (fromDevice) {
            fragment.getShareData().devices?.find { it.deviceId == deviceId }?.let { device ->
                fragment.getShareData().devicesWithLocations.value?.get(device)?.firstOrNull()?.let { fragment.presenter.requestLocation(deviceId, it.coordinate.latLng, 15.5f, Date()) }
            }
        } else {
            fragment.googleMap?.apply {
                fragment.presenter.requestLocation(
                    deviceId,
                    cameraPosition.target,
                    cameraPosition.zoom,
                    Date()
                )
            }
        }
    }
}
