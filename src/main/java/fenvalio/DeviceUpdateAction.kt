/*
 * Defers one of two map actions on the fragment: showing a device's spot location at a given date,
 * or locating the device selected in a map bounds state. Each public constructor fixes the case
 * and so the meaning of the untyped target and payload fields.
 */
package fenvalio

import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment
import app.maps.model.MapBoundsState
import mapview.GoogleMapController
import java.util.Date

class DeviceUpdateAction : () -> Unit {
    private val case: Int
    private val target: Any?
    private val fragment: FenvaLioFragment
    private val payload: Any?

    private constructor(
        case: Int,
        target: Any?,
        fragment: FenvaLioFragment,
        payload: Any?
    ) {
        this.case = case
        this.target = target
        this.fragment = fragment
        this.payload = payload
    }

    constructor(fragment: FenvaLioFragment, device: GpsDevice, date: Date) : this(0, device, fragment, date)

    constructor(
        mapState: MapBoundsState,
        controller: GoogleMapController,
        fragment: FenvaLioFragment
    ) : this(1, mapState, fragment, controller)

    override fun invoke() {
        when (case) {
            0 -> {
                fragment.showSpotLocation(target as GpsDevice, payload as Date)
            }
            1 -> {
                with(fragment) {
                    val deviceId = (target as MapBoundsState).selectedDeviceId()
                    // A null, non-Long or zero id counts as no selection, and nothing happens.
                    if (deviceId != null && deviceId is Long && deviceId != 0L) {
                        // A device missing from share data, or a null device list, compares
                        // unequal to PowerOff, so it falls through to locating the device with the
                        // current camera target, zoom and time.
                        if (shareData.devices?.firstOrNull { it.deviceId == deviceId as Long }?.mode == GpsDevice.OperationMode.PowerOff) {
                            showPowerOffDialog(false, deviceId)
                        } else {
                            fragment.presenter.showDeviceLocation(
                                deviceId,
                                (payload as GoogleMapController).cameraPosition.target,
                                (payload as GoogleMapController).cameraPosition.zoom,
                                Date()
                            )
                        }
                    }
                }
            }
        }
    }
}
