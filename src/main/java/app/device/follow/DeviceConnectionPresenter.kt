/*
 * Holds no state of its own. Every step casts the view to BaseFragment, so the view must be one.
 * Loading, success and failure are routed to that fragment and to the navigation holder.
 */
package app.device.follow

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import app.fragment.BaseFragment
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.util.extension.resumedPopBackStack
import retrofit2.Response

/**
 * Presenter of the stop-watching screen (DisconnectConfirmFragment): [disconnect] runs
 * FragmentActionFunction kind 0 (deleteDeviceFollower, then the device leaves the DB and the
 * shared list); on success the user is back on the map top, else the response's error is shown.
 */
class DeviceConnectionPresenter(
    val context: Context,
    val scope: LifecycleCoroutineScope,
    val view: DisconnectConfirmContract,
    val repository: LocationRepository,
    val holder: OperationModeHolder,
) {
    fun disconnect() {
        (view as BaseFragment).acquireAndRun(200L) { FragmentActionFunction(0, view).invoke() }
    }

    fun showLoading() = (view as BaseFragment).sendRequest(null)

    fun hideLoading() = (view as BaseFragment).clearState()

    fun onDisconnected() {
        // Pops back to nav_gps_top without removing that destination (inclusive false), using the
        // holder's saved state.
        holder.settings.resumedPopBackStack(holder.savedState, R.id.nav_gps_top, false)
    }

    fun onDisconnectFailed(response: Response<*>?) {
        // The cast is unchecked, so a response whose body is not a ResponseBase is passed on all
        // the same.
        @Suppress("UNCHECKED_CAST")
        (view as BaseFragment).handleResponse(response as Response<out jp.co.oblato.miteneGPS.api.ResponseBase>?)
    }
}
