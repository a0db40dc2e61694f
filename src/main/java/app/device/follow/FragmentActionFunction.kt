/*
 * Bundles several fragment actions behind one Function0, chosen by an integer kind, and holds the
 * flow for disconnecting a followed device. For kind 0 it reads the device from a
 * DisconnectConfirmFragment and launches disconnect in the presenter's scope. disconnect shows
 * loading on Main, calls the delete-follower API on IO and hides loading, then either updates the
 * stored device, the shared device list and the presenter, or reports the failure. The other kinds
 * resolve a ViewModelStoreOwner from a function or from a Lazy.
 */
package app.device.follow

import androidx.lifecycle.ViewModelStoreOwner
import app.db.dao.DeviceDao
import app.device2.ShareData
import jp.co.oblato.miteneGPS.api.param.DeleteDeviceFollower
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.set.s16.DisconnectConfirmFragment
import network.ResponseChecker
import app.util.CoroutineUtils
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import app.network.ApiClient

/**
 * The expected type of target depends on kind; a target of any other type makes invoke throw
 * ClassCastException.
 */
class FragmentActionFunction(
    private val kind: Int,
    private val target: Any,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val fragment = target as DisconnectConfirmFragment
                val device = fragment.deviceViewModel.device
                // With no device on the view model, kind 0 does nothing and still returns Unit.
                if (device != null) {
                    val presenter = fragment.presenter
                    val shareData = fragment.shareData
                    presenter.scope.launch {
                        disconnect(presenter, device, shareData)
                    }
                }
                Unit
            }
            // Returns the owner itself, unlike the else branch, which returns the owner's
            // viewModelStore.
            1 -> (target as Function0<ViewModelStoreOwner>).invoke()
            else ->
                (target as Lazy<ViewModelStoreOwner>).value.viewModelStore
        }
}

// Shows the loading state on the main thread, then removes the follower relation on the IO dispatcher.
private suspend fun disconnect(
    presenter: DeviceConnectionPresenter,
    device: GpsDevice,
    shareData: ShareData,
) {
    // Loading is shown before the request starts; every later UI call switches back to Main as
    // well.
    withContext(Dispatchers.Main) {
        presenter.showLoading()
    }
    withContext(Dispatchers.IO) {
        val response =
            CoroutineUtils.awaitResponse(ApiClient.api
                .deleteDeviceFollower(
                    DeleteDeviceFollower.Request(device.deviceId, null),
                ))

        withContext(Dispatchers.Main) {
            // Loading is hidden whatever the outcome, before the response is checked.
            presenter.hideLoading()
        }

        // A null response takes the failure branch, so onDisconnectFailed may receive null.
        if (response != null && ResponseChecker.isSuccessful(response)) {
            val deviceStore: DeviceDao = MiteneGpsApp.database.deviceDao() as DeviceDao
            deviceStore.deviceListInsertAdapter.handleMultiple(listOf(device))
            val devices = shareData.devices
            if (devices != null) {
                // The shared list becomes a copy without any entry equal to device, and the
                // removed device is passed separately; e.g. devices [A, B] with device B gives [A]
                // and [B]. Skipped when the shared list is null.
                shareData.notifyDevicesChanged(
                    presenter.context,
                    ArrayList(devices.filter { it != device }),
                    listOf(device),
                )
            }
            shareData.showLoading()
            withContext(Dispatchers.Main) {
                presenter.onDisconnected()
            }
        } else {
            withContext(Dispatchers.Main) {
                presenter.onDisconnectFailed(response)
            }
        }
    }
}
