/*
 * Uses kind to choose one of three settings screens and the mail or push mode, then navigates
 * there through the presenter's device action handler. The response travels with the navigation,
 * together with either the whole device or only its id.
 */
package app.notificationsetting

import jp.co.oblato.miteneGPS.util.extension.resumedNavigation

import jp.co.oblato.miteneGPS.api.param.DeviceNotification
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.set.s08.NotificationSettingFragment

/**
 * kind に応じた通知設定画面へ遷移する.
 */
class NotificationSettingAction(
    private val kind : Int,
    private val response: DeviceNotification.Response,
    private val device : GpsDevice,
    private val fragment : NotificationSettingFragment
) : () -> Unit {

    override fun invoke() {
        // The mapping is 0 voice message by mail, 1 TortaTec by push, 2 TelleNex by push, 3
        // TortaTec by mail and 4 TelleNex by mail. For example, kind 3 gives
        // ActionTransitionToTortaTecSetting(isMail = true, deviceId = device.deviceId).
        when (kind) {
            0 -> {
                val handler = fragment.presenter.deviceActionHandler
                // resumedNavigation receives the handler's saved state together with the
                // direction, and every branch passes the same pair.
                handler.settings.resumedNavigation(
                    handler.savedState,
                    ActionTransitionToVoiceMessageNotificationSetting(isMail = true, device = device, notificationSetting = response)
                )
            }
            1 -> {
                val handler = fragment.presenter.deviceActionHandler
                // The TortaTec screen receives only device.deviceId, not the GpsDevice itself.
                handler.settings.resumedNavigation(
                    handler.savedState,
                    ActionTransitionToTortaTecSetting(isMail = false, deviceId = device.deviceId, notificationSetting = response)
                )
            }
            2 -> {
                val handler = fragment.presenter.deviceActionHandler
                handler.settings.resumedNavigation(
                    handler.savedState,
                    ActionTransitionToTelleNexNotificationSetting(isMail = false, device = device, notificationSetting = response)
                )
            }
            3 -> {
                val handler = fragment.presenter.deviceActionHandler
                handler.settings.resumedNavigation(
                    handler.savedState,
                    ActionTransitionToTortaTecSetting(isMail = true, deviceId = device.deviceId, notificationSetting = response)
                )
            }
            4 -> {
                val handler = fragment.presenter.deviceActionHandler
                handler.settings.resumedNavigation(
                    handler.savedState,
                    ActionTransitionToTelleNexNotificationSetting(isMail = true, device = device, notificationSetting = response)
                )
            }
            else ->  {
                // Any other kind, whether negative or above 4, opens the voice message screen in
                // push mode, so an unknown kind still navigates somewhere.
                val handler = fragment.presenter.deviceActionHandler
                handler.settings.resumedNavigation(
                    handler.savedState,
                    ActionTransitionToVoiceMessageNotificationSetting(isMail = false, device = device, notificationSetting = response)
                )
            }
        }
    }
}
