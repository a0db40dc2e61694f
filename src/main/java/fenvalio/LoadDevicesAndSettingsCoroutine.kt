package fenvalio

import kotlin.jvm.internal.Ref

import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

import sharedata.ShareData

/**
 * Assigns state.devices (read from the database when none are given), marks devicesFetched,
 * and launches onComplete if the other two flags are set.
 */
suspend fun loadDevicesAndSettings(
    devices: List<GpsDevice>?,
    presenter: FenvaLioPresenter,
    state: ShareData,
    onComplete: () -> Unit,
    devicesFetched: Ref.BooleanRef,
    settingsLoaded: Ref.BooleanRef,
    mapReady: Ref.BooleanRef
) {
    // A null list falls back to the database, but an empty list is kept as given.
    val deviceList = devices ?: MiteneGpsApp.database.deviceDao().allDevices
    state.devices = deviceList
    state.update()
    // Set after the devices are stored, so a check that sees all flags set finds state.devices
    // filled.
    devicesFetched.element = true
    // Whichever of the three loads finishes last sees all flags set and triggers onComplete.
    if (settingsLoaded.element && mapReady.element) {
        presenter.lifecycleScope.b {
            onComplete()
        }
    }
}
