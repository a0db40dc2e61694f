/*
 * Drives the map top's loading and the navigation that tapped notifications ask for. refresh and
 * runWithShareData both go through loadShareData, which sets the follower code and then calls
 * fetchDevices; refresh follows a successful load with syncDevices. The shared [job] holds
 * whichever coroutine was launched last: first the load, then the sync. Notification handlers look
 * the device up in Room on the IO dispatcher, do nothing when it is missing, and switch to the
 * main thread for the screen.
 */
package fenvalio

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import app.device2.ShareData
import app.fragment.BaseFragment
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import app.sync.fetchFollowerCode
import app.sync.syncDevices
import com.google.android.gms.maps.model.LatLng
import java.util.Date
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.db.entity.Spot
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Presenter of the map top (FenvaLioFragment): loads the shared data (the user info), and sends
 * the screen on to the device detail and to what a tapped push notification names, through
 * [router]. Its steps run in the coroutine bodies beside it (SubmitLocationCoroutine,
 * ShowSpotCoroutine, fetchDevices, ...).
 */
class FenvaLioPresenter(
    @JvmField val context: Context,
    @JvmField val scope: LifecycleCoroutineScope,
    @JvmField val view: FenvaLioView,
    @JvmField val locationRepository: LocationRepository,
    @JvmField val router: OperationModeHolder
) {
    /** The location repository under the name the map top's device-settings steps read it by. */
    @JvmField
    val repository: LocationRepository = locationRepository

    /** The running load; the screen cancels it when it stops. */
    @JvmField
    var job: Job? = null

    /**
     * Loads the shared data again and, when the user info has come, the devices and their new
     * locations into the DB (syncDevices; the screen's DB observers then show them); runs
     * [callback] when the load has ended (or failed). A forced refresh replaces a load that is
     * still running.
     */
    fun refresh(shareData: ShareData, isForce: Boolean = false, callback: (() -> Unit)? = null) {
        // Only a forced refresh cancels. Otherwise a load already running keeps going beside the
        // new one, and job then points at the newer one.
        if (isForce) {
            job?.cancel()
        }
        loadShareData(shareData) { loaded ->
            if (!loaded) {
                // When the user info did not come, the devices are not synced, but callback still
                // runs, so the caller is answered either way.
                callback?.invoke()
                return@loadShareData
            }
            job = scope.launch(Dispatchers.IO) {
                // runCatching swallows a failed sync, so callback still runs on the main thread.
                // With a view that is not a BaseFragment, syncDevices gets null.
                runCatching { syncDevices(view as? BaseFragment) }
                withContext(Dispatchers.Main) { callback?.invoke() }
            }
        }
    }

    /** Fetches the watcher code and the user info into [shareData]; [callback] hears whether the user info came. */
    fun loadShareData(shareData: ShareData, callback: (Boolean) -> Unit) {
        job = scope.launch(Dispatchers.IO) {
            // the account's valid watcher code (none: null) is shared data too
            val followerCode = runCatching { fetchFollowerCode() }.getOrNull()?.takeIf { it.followerCode != null }
            withContext(Dispatchers.Main) { shareData.setFollowerCode(followerCode) }
            // fetchDevices runs in this same IO coroutine after the code is set and receives
            // callback unchanged.
            fetchDevices(this@FenvaLioPresenter, callback, shareData)
        }
    }

    /** Loads the shared data again, then runs [block] with whether the user info came (the device check). */
    fun runWithShareData(shareData: ShareData, block: (Boolean) -> Unit) = loadShareData(shareData, block)

    /** Another device's turn on the map top: its position is shown. */
    fun onGpsDeviceSwapExecute(device: GpsDevice) = (view as FenvaLioFragment).showDeviceLocation(device)

    /** Opens the detail of device [deviceId] at the map's [coordinate] and [zoom], for [date]. */
    @Suppress("UNCHECKED_CAST")
    fun requestLocation(deviceId: Long, coordinate: LatLng, zoom: Float, date: Date) {
        // Runs on the main thread in the lifecycle scope and is not stored in job, so cancelling
        // job does not stop it.
        scope.launch(
            Dispatchers.Main,
            block = SubmitLocationCoroutine(this, deviceId, coordinate, zoom, date, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /** A tapped spot notification: the spot's dialog, titled with its device's name. */
    @Suppress("UNCHECKED_CAST")
    fun showSportLearning(spotId: Long, spot: Spot?) {
        spot ?: return
        scope.launch(Dispatchers.IO) {
            // Room is queried on the IO dispatcher; an unknown device id ends the coroutine
            // without a dialog.
            val device = MiteneGpsApp.database.deviceDao().getDeviceById(spot.deviceId) ?: return@launch
            // ShowSpotCoroutine then runs on the main thread with the device that was found and
            // the spot.
            withContext(Dispatchers.Main, ShowSpotCoroutine(this@FenvaLioPresenter, device, spot, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /** A tapped out-of-range notification: the device dialog of device [deviceId]. */
    fun showOutOfRange(deviceId: Long, itemId: Long) {
        scope.launch(Dispatchers.IO) {
            // The device is read only for its name, which titles the dialog; the dialog gets the
            // id as it was passed in.
            val device = MiteneGpsApp.database.deviceDao().getDeviceById(deviceId) ?: return@launch
            withContext(Dispatchers.Main) {
                (view as BaseFragment).showDeviceDialog(deviceId, device.name)
            }
        }
    }

    /** A tapped voice-message notification: the message history of device [deviceId]. */
    fun showVoiceMessage(deviceId: Long) {
        scope.launch(Dispatchers.IO) {
            val device = MiteneGpsApp.database.deviceDao().getDeviceById(deviceId) ?: return@launch
            withContext(Dispatchers.Main) {
                // The date argument is the current time in milliseconds, taken once the device has
                // been found.
                router.settings.resumedNavigation(router.savedState, ActionTransitionToNotificationHistory(device, Date().time, true))
            }
        }
    }
}
