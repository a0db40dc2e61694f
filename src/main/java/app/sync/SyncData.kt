/*
 * Runs a two-step server sync for one screen. syncUserInfo loads the user, marks UserInfo as
 * loaded, then calls syncDeviceInfo, which refreshes the stored device row and publishes the raw
 * response. prepareUserSync is the first step and runs on the main thread; the suspend functions
 * switch to Main themselves for each view call.
 */
package app.sync

import app.fragment.BaseFragment
import app.network.ApiClient
import app.user.UserInfo
import jp.co.oblato.miteneGPS.api.param.DeviceInfo
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

/**
 * Starts a sync of the user's data on the calling (main) thread: shows the progress.
 */
fun prepareUserSync(fragment: BaseFragment) {
    fragment.sendRequest(null)
}

/**
 * Loads the user's info into the shared data, then syncs the device [deviceId]; a failed answer
 * goes to the screen's common error handling.
 */
suspend fun syncUserInfo(fragment: BaseFragment, deviceId: Long) {
    val response = runCatching { ApiClient.api.getUserInfo().awaitResponse() }.getOrNull()
    val body = response?.body()
    if (body != null && body.isSuccess) {
        withContext(Dispatchers.Main) { fragment.viewModel.setUserInfo(body) }
        UserInfo.getInstance().status = 1
        // The device step runs only after a successful user step; a failure stops here with
        // clearState and handleResponse.
        syncDeviceInfo(fragment, deviceId)
    } else {
        withContext(Dispatchers.Main) {
            fragment.clearState()
            fragment.handleResponse(response)
        }
    }
}

/**
 * Reloads the device [deviceId] from the server and stores what came into its `devices` row; the
 * answer goes to the app's device channel, which every screen checks for errors.
 */
suspend fun syncDeviceInfo(fragment: BaseFragment, deviceId: Long) {
    val response = runCatching { ApiClient.api.getDeviceInfo(DeviceInfo.Request(deviceId)).awaitResponse() }.getOrNull()
    val body = response?.body()
    if (body != null && body.isSuccess) {
        val deviceDao = MiteneGpsApp.database.deviceDao()
        // A device with no stored row is not inserted here; only an existing row is updated.
        deviceDao.getDeviceById(deviceId)?.let { deviceDao.updateDevice(DeviceRows.withDetail(it, body)) }
    }
    MiteneGpsApp.getDatabaseProvider().devices.postValue(response)
    withContext(Dispatchers.Main) { fragment.clearState() }
}
