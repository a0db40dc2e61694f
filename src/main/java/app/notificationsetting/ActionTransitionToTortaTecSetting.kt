/*
 * Builds the arguments for a navigation action that passes only a device id. The mail/push flag,
 * the id and the notification settings are put in a Bundle under "isMail", "deviceId" and
 * "notificationSetting", which the destination must read with the same keys.
 */
package app.notificationsetting

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.api.param.DeviceNotification

/**
 * スポット通知設定画面への遷移アクション.
 * @property isMail : 通知方法が「メール」の場合はTrue, 「プッシュ」の場合はFalse.
 * @property deviceId : 設定対象の端末ID.
 * @property notificationSetting : DeviceNotification.Responseオブジェクト
 */
data class ActionTransitionToTortaTecSetting(
    val isMail: Boolean,
    val deviceId: Long,
    val notificationSetting: DeviceNotification.Response
) : NavDirections {
    override fun getActionId(): Int = R.id.action_transition_to_spot_notification_setting

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("isMail", this.isMail)
            // The id is a primitive long, so it needs no Parcelable or Serializable check.
            result.putLong("deviceId", this.deviceId)
            // Parcelable wins over Serializable when the response class implements both. If it
            // implements neither, getArguments throws UnsupportedOperationException and the
            // exception reaches whoever asked for the arguments.
            if (Parcelable::class.java.isAssignableFrom(DeviceNotification.Response::class.java)) {
                result.putParcelable("notificationSetting", this.notificationSetting as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceNotification.Response::class.java)) {
                result.putSerializable("notificationSetting", this.notificationSetting as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceNotification.Response::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
