/*
 * Packages the arguments for the voice message settings transition: the mail/push flag, the device
 * and the notification settings go under "isMail", "device" and "notificationSetting", the same
 * keys used by the other GpsDevice-carrying action in this package. The storage form of each
 * object depends only on its declared class, so a class that supports neither form fails on every
 * call.
 */
package app.notificationsetting

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.api.param.DeviceNotification
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

/**
 * ボイスメッセージ通知設定画面への遷移アクション.
 * @property isMail : 通知方法が「メール」の場合はTrue, 「プッシュ」の場合はFalse.
 * @property device : 設定対象の端末.
 * @property notificationSetting : DeviceNotification.Responseオブジェクト
 */
data class ActionTransitionToVoiceMessageNotificationSetting(
    val isMail: Boolean,
    val device: GpsDevice,
    val notificationSetting: DeviceNotification.Response
) : NavDirections {
    /**
     * This is bound to the voice message action id, and the graph decides which fragment opens.
     */
    override fun getActionId(): Int = R.id.action_transition_to_voice_message_notification_setting

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("isMail", this.isMail)
            // The device goes in as Parcelable when its class implements that interface, otherwise
            // as Serializable. If it implements neither, an UnsupportedOperationException is
            // thrown before any Bundle is returned.
            if (Parcelable::class.java.isAssignableFrom(GpsDevice::class.java)) {
                result.putParcelable("device", this.device as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GpsDevice::class.java)) {
                result.putSerializable("device", this.device as Serializable)
            } else {
                throw UnsupportedOperationException(GpsDevice::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The settings object gets the same checks in the same order under its own key.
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
