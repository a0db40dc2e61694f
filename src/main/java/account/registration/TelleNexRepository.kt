/*
 * Wraps three server calls, for watch devices and login, and writes local state only after a call
 * succeeds, so the device table, the event log and the stored credentials follow the server. Each
 * method returns the raw response, which is null when awaitResponse gives none, and callers must
 * report any failure.
 */
package account.registration

import android.content.Context
import androidx.core.content.edit
import app.fragment.LoginStatus
import app.network.ApiClient
import jp.co.oblato.miteneGPS.common.MiteneGpsApp as DatabaseProvider
import app.util.CoroutineUtils
import jp.co.oblato.miteneGPS.api.ResponseBase
import jp.co.oblato.miteneGPS.api.param.Login
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceTelleNex
import app.sync.AppPreferences as PreferenceStores
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import network.ResponseChecker
import retrofit2.Response
import app.model.AutoUpdateMode
import app.geofence.ChangeReason
import app.model.LocationUpdateEvent

class TelleNexRepository {

    suspend fun changeWatchMode(deviceId: Long, isManualMode: Boolean): Response<ResponseBase>? {
        // Manual mode is sent and stored as 1, and automatic mode as 0.
        val mode = if (isManualMode) 1 else 0
        val response = CoroutineUtils.awaitResponse(
            ApiClient.api.changeTelleNexMode(
                UpdateDeviceTelleNex.RequestModeChange(mode, deviceId)
            )
        )
        // A failed request leaves the stored mode unchanged.
        if (response != null && ResponseChecker.isSuccessful(response)) {
            DatabaseProvider.getDatabase().telleNexDao().updateMode(mode, deviceId)
        }
        return response
    }

    suspend fun login(
        context: Context,
        email: String,
        password: String
    ): Response<Login.Response>? {
        val response = CoroutineUtils.awaitResponse(
            ApiClient.api.login(
                Login.Request(email, password)
            )
        )
        if (response != null && ResponseChecker.isSuccessful(response)) {
            // A successful response with no body changes nothing locally.
            response.body()?.also {
                val store = PreferenceStores.getInstance()
                // The token is saved with the uuid stripped of hyphens, while the preference below
                // keeps the uuid as received.
                MiteneGpsApp.saveToken(context, it.credentialToken, it.uuid.replace("-", ""))
                store.preferences.edit { putString("uuid", it.uuid) }
                store.setLoginStatus(LoginStatus.Login)
                store.setUserId(it.userId)
            }
        }
        return response
    }

    suspend fun requestWatchUpdate(deviceId: Long, reason: String): Response<ResponseBase>? {
        val response = CoroutineUtils.awaitResponse(
            ApiClient.api.updateDeviceTelleNex(
                UpdateDeviceTelleNex.RequestUpdate(reason, 1, deviceId)
            )
        )
        // Each successful update request adds a location-update event marked Auto with the given
        // reason.
        if (response != null && ResponseChecker.isSuccessful(response)) {
            DatabaseProvider.getDatabase().telleNexDao().insertEvent(
                LocationUpdateEvent(deviceId, AutoUpdateMode.Auto, ChangeReason(reason))
            )
        }
        return response
    }
}
