/*
 * Receives a loaded device list, possibly null, and processes it in a coroutine on the presenter's
 * lifecycle scope with the Default dispatcher. The kind set at construction picks the work: 0 runs
 * loadDevicesAndSettings and any other value runs LoadNoticeButtonHistoriesCoroutine. Both get the
 * same presenter, share data, completion callback and three shared flags.
 */
package fenvalio

import kotlin.jvm.internal.Ref

import jp.co.oblato.miteneGPS.db.entity.GpsDevice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import sharedata.ShareData

class DevicesLoadedHandler(
    private val presenter: FenvaLioPresenter,
    private val state: ShareData,
    private val devicesFetched: Ref.BooleanRef,
    private val settingsLoaded: Ref.BooleanRef,
    private val mapReady: Ref.BooleanRef,
    private val onComplete: () -> Unit,
    private val kind: Int
) : Function1<List<GpsDevice>?, Unit> {
    override operator fun invoke(devices: List<GpsDevice>?) {
        this.onDevicesLoaded(devices)
    }

    fun onDevicesLoaded(devices: List<GpsDevice>?) {
        when (this.kind) {
            // loadDevicesAndSettings reads the device list from the database when devices is null,
            // then sets devicesFetched. It calls onComplete only if settingsLoaded and mapReady
            // are already true when it checks after its own write.
            0 -> this.presenter.lifecycleScope.launch(Dispatchers.Default) {
                loadDevicesAndSettings(
                    devices = devices,
                    presenter = this@DevicesLoadedHandler.presenter,
                    state = this@DevicesLoadedHandler.state,
                    onComplete = this@DevicesLoadedHandler.onComplete,
                    devicesFetched = this@DevicesLoadedHandler.devicesFetched,
                    settingsLoaded = this@DevicesLoadedHandler.settingsLoaded,
                    mapReady = this@DevicesLoadedHandler.mapReady
                )
            }

            else -> this.presenter.lifecycleScope.launch(Dispatchers.Default) {
                LoadNoticeButtonHistoriesCoroutine(
                    devices = devices,
                    presenter = this@DevicesLoadedHandler.presenter,
                    state = this@DevicesLoadedHandler.state,
                    onComplete = this@DevicesLoadedHandler.onComplete,
                    devicesFetched = this@DevicesLoadedHandler.devicesFetched,
                    settingsLoaded = this@DevicesLoadedHandler.settingsLoaded,
                    mapReady = this@DevicesLoadedHandler.mapReady
                )
            }
        }
    }
}
