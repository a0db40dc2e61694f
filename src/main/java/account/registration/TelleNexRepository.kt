package account.registration

import android.content.Context
import androidx.core.content.edit
import app.fragment.LoginStatus
import app.network.ApiClient
import appdb.DatabaseProvider
import coroutineutil.CoroutineUtils
import jp.co.oblato.miteneGPS.api.ResponseBase
import jp.co.oblato.miteneGPS.api.param.Login
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceTelleNex
import preferences.PreferenceStores
import responseutil.ResponseChecker
import retrofit2.Response
import tellenex.AutoUpdateMode
import tellenex.ChangeReason
import tellenex.LocationUpdateEvent

class TelleNexRepository {

    suspend fun changeWatchMode(deviceId: Long, isManualMode: Boolean): Response<ResponseBase>? {
        // The server and the local table encode manual mode as 1 and automatic mode as 0.
        val mode = if (isManualMode) 1 else 0
        val response = CoroutineUtils.awaitResponse(
            ApiClient.api.updateWatchMode(
                UpdateDeviceTelleNex.RequestModeChange(mode, deviceId)
            )
        )
        // The local mode changes only after the server confirms success, so a failed call leaves
        // the cached mode unchanged.
        if (response != null && ResponseChecker.isSuccess(response)) {
            DatabaseProvider.getDatabase().telleNexDao().updateMode(mode, deviceId)
        }
        // A null response is returned as is, and callers must handle both null and unsuccessful
        // responses.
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
        if (response != null && ResponseChecker.isSuccess(response)) {
            // A successful response with an empty body skips all local login state updates.
            response.body()?.also {
                val store = PreferenceStores.loginStatusStore()
                com.bumptech.glide.d_2.H(context, it.token, it.uuid.replace("-", ""))
                // The uuid is stored with its hyphens, unlike the value passed on the line above.
                store.pref.edit { putString("uuid", it.uuid) }
                store.setLoginStatus(LoginStatus.Login)
                store.setGroupId(it.userId)
            }
        }
        return response
    }

    suspend fun requestWatchUpdate(deviceId: Long, reason: String): Response<ResponseBase>? {
        val response = CoroutineUtils.awaitResponse(
            ApiClient.api.updateTelleNex(
                UpdateDeviceTelleNex.RequestUpdate(reason, 1, deviceId)
            )
        )
        // An event is recorded locally only for a confirmed update, tagged as automatic.
        if (response != null && ResponseChecker.isSuccess(response)) {
            DatabaseProvider.getDatabase().telleNexDao().insertEvent(
                LocationUpdateEvent(deviceId, AutoUpdateMode.Auto, ChangeReason(reason))
            )
        }
        return response
    }
}
