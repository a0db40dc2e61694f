/*
 * Chooses the screen that follows start-up from the stored login status. Below API 31 it first
 * waits 1.5 seconds. A logged-in user triggers a background reload of device ids and is sent on
 * with the push payload. Otherwise the destination depends on loginMode.
 */
package app.dallelor

import android.os.Build
import androidx.navigation.ActionOnlyNavDirections
import app.amplify.observe.DataStoreManager
import app.fragment.LoginStatus
import app.device2.ShareData
import app.sync.AppPreferences
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation
import jp.co.oblato.miteneGPS.push.PayloadModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun DalleLorPresenter.checkLoginAndNavigate(
    payload: PayloadModel?,
    shareData: ShareData?
) {
    // Android 12 未満では少し待ってから遷移する
    if (Build.VERSION.SDK_INT < 31) {
        // The delay suspends rather than blocks. If the coroutine is cancelled during the wait, no
        // navigation happens.
        delay(1500)
    }

    val loginStatus = AppPreferences.getInstance().loginStatus
    val dispatchParams = operationMode
    when (loginStatus) {
        // Navigation below does not wait for the launched IO job, so the device ids may still be
        // reloading when the next screen opens.
        LoginStatus.Login -> {
            // ログイン済みなら DB から機器IDを取得して共有データへ反映
            this.scope.launch(Dispatchers.IO) {
                shareData?.config?.let { ds ->
                    if (DataStoreManager.isDataStoreStarted) {
                        DataStoreManager.deviceIds = ArrayList()
                        ds.stopDataStore()
                    }
                }
                val db = MiteneGpsApp.database
                val devices = db.actionRangeDao().getAllDevices()
                // When shareData or its config is null, the database is still read, but the ids go
                // nowhere.
                shareData?.config?.updateDeviceIds(devices.map {
                    it.deviceId
                }, true)
            }

            // A null payload is replaced by a default PayloadModel, so the destination always
            // receives an argument.
            dispatchParams.settings.resumedNavigation(
                dispatchParams.savedState, ActionTransitionToFenvaLio(
                    payload ?: PayloadModel(),
                )
            )
        }

        else -> {
            // 未ログインなら登録フローへ
            when (loginMode) {
                // Only the Gps mode passes mailAddress on to account registration. Every other
                // mode goes to the registration top with no arguments.
                LoginMode.Gps -> {
                    // GPSログインモードではメールアドレスを引き継いで遷移する
                    dispatchParams.settings.resumedNavigation(dispatchParams.savedState, ActionTransitionToAccountRegistration(mailAddress))
                }

                else -> {
                    dispatchParams.settings.resumedNavigation(dispatchParams.savedState, ActionOnlyNavDirections(R.id.action_transition_to_registration_top))
                }
            }
        }
    }
}
