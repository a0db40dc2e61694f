/*
 * Reacts to the outcome of a switch change. When the result is false, it sets one notification
 * flag in the shared response object, and the matching switch on screen, to the opposite of
 * enabled, so the model and the view stay in step. A true result changes nothing.
 */
package app.notificationsetting

import com.google.android.material.switchmaterial.SwitchMaterial

import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.api.param.DeviceNotification
import jp.co.oblato.miteneGPS.function.set.s08.NotificationSettingFragment

/**
 * 通知スイッチの結果を受け取り、false の場合は設定値とスイッチ表示を !enabled にする.
 * kind : 0=低バッテリー(プッシュ), 1=低バッテリー(メール), 2=お知らせ(プッシュ), それ以外=お知らせ(メール)
 */
class NotificationSwitchListener(
    private val response: DeviceNotification.Response,
    private val enabled: Boolean,
    private val fragment: NotificationSettingFragment,
    private val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (!it) {
            // Kind 3 and any value outside 0 to 2 take the mail notice branch.
            when (kind) {
                0 -> {
                    // For example, enabled = true with a false result sets low battery push to
                    // false and unchecks swt_low_battery_push.
                    response.pushNotification.setLowBatteryNotification(!enabled)
                    (fragment.requireView().findViewById<android.view.View>(R.id.swt_low_battery_push) as SwitchMaterial).isChecked =
                        !enabled
                }
                // In each branch the model changes before the view is looked up. If requireView
                // throws because the fragment has no view, the setting has already changed.
                1 -> {
                    response.mailNotification.setLowBatteryNotification(!enabled)
                    (fragment.requireView().findViewById<android.view.View>(R.id.swt_low_battery_mail) as SwitchMaterial).isChecked =
                        !enabled
                }
                2 -> {
                    response.pushNotification.setNoticeNotification(!enabled)
                    (fragment.requireView().findViewById<android.view.View>(R.id.swt_notification_push) as SwitchMaterial).isChecked =
                        !enabled
                }
                else -> {
                    response.mailNotification.setNoticeNotification(!enabled)
                    (fragment.requireView().findViewById<android.view.View>(R.id.swt_notification_mail) as SwitchMaterial).isChecked =
                        !enabled
                }
            }
        }
    }
}
