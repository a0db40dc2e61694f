/*
 * Runs two coroutine flows on the screen's lifecycle scope. setColorAsDefault draws a marker and
 * hands the result to a callback. updatePictureDevice shows progress, sends the colour on the IO
 * dispatcher and writes locally only after a successful response. It then switches to the main
 * thread, clears progress, and either reports the response or passes the updated device back to
 * the previous screen and pops.
 */
package iconcolor

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LifecycleCoroutineScope
import app.device.DeviceRepository
import app.fragment.BaseFragment
import app.geofence.DeviceLocation
import app.network.ApiClient
import app.settings.operationmode.OperationModeHolder
import app.sync.MarkerImageLoader
import app.util.CoroutineUtils
import jp.co.oblato.miteneGPS.api.param.UpdateWatchOverDevice
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.util.extension.resumedPopBackStack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ResponseChecker

/**
 * Presenter of the icon colour screen (SelectIconColorFragment): draws the preview marker in a
 * colour, and saves the colour (updateWatchOverDeviceIconColor, then the DB row and the marker
 * image through DeviceRepository.updateDeviceLocation), handing the device back to the hub.
 */
class IconColorPresenter(
    val context: Context,
    val scope: LifecycleCoroutineScope,
    val view: IconColorSelectionView,
    val repository: DeviceRepository,
    val holder: OperationModeHolder,
) {
    /** Draws [name]'s default (text) marker in [color] and hands it to [onBitmap] on the main thread. */
    fun setColorAsDefault(name: String, color: DeviceLocation, onBitmap: (Bitmap?) -> Unit) {
        scope.launch {
            // The launched coroutine itself is passed to the loader as its scope.
            val loader = MarkerImageLoader(context, this)
            // markerBitmap is read only after join returns, so the callback gets the finished
            // drawing, which may still be null.
            loader.createIconAsync(name, color).join()
            onBitmap(loader.markerBitmap)
        }
    }

    /** Saves [iconColor] for [device]: server first, then the DB row and its marker; back to the hub. */
    fun updatePictureDevice(device: GpsDevice, iconColor: DeviceLocation) {
        // The view must be a BaseFragment; the cast throws otherwise.
        val fragment = view as BaseFragment
        fragment.sendRequest(null)
        scope.launch(Dispatchers.IO) {
            // The colour is sent as its enum ordinal, e.g. the first DeviceLocation constant is
            // sent as 0. Reordering the enum therefore changes what the server receives.
            val info = UpdateWatchOverDevice.RequestIconColor.DeviceInfo(iconColor.ordinal, device.deviceId)
            val response = CoroutineUtils.awaitResponse(
                ApiClient.api.updateWatchOverDeviceIconColor(UpdateWatchOverDevice.RequestIconColor(arrayListOf(info)))
            )
            // A null response or an unsuccessful one leaves updated null and skips the local
            // write. The DB row and marker are only updated after the server accepts the colour.
            val updated = if (response != null && ResponseChecker.isSuccessful(response)) {
                repository.updateDeviceLocation(context, scope, device.deviceId, iconColor)
            } else null
            withContext(Dispatchers.Main) {
                fragment.clearState()
                // A null updated covers both a failed request and a local update that returned
                // null. handleResponse then gets whatever response there was, possibly null.
                if (updated == null) {
                    fragment.handleResponse(response)
                } else {
                    fragment.viewModel.showLoading()
                    // The updated device is stored under "device" in the previous entry's saved
                    // state before popping, for that screen to read on return. With no previous
                    // entry, nothing is stored.
                    holder.settings.previousBackStackEntry?.savedStateHandle?.set("device", updated)
                    holder.settings.resumedPopBackStack(holder.savedState)
                }
            }
        }
    }
}
