/*
 * Builds the arguments for one navigation action: the mail/push flag, the target device and the
 * notification settings go into a Bundle under "isMail", "device" and "notificationSetting", and
 * the destination must read them back with the same keys and types. The way each object is stored
 * depends on its declared class, not on the instance, so it is the same on every call.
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
 * 見守り範囲通知設定画面への遷移アクション.
 * @property isMail : 通知方法が「メール」の場合はTrue, 「プッシュ」の場合はFalse.
 * @property device : 設定対象の端末.
 * @property notificationSetting : DeviceNotification.Responseオブジェクト
 */
data class ActionTransitionToTelleNexNotificationSetting(
    val isMail: Boolean,
    val device: GpsDevice,
    val notificationSetting: DeviceNotification.Response
) : NavDirections {
    /**
     * The navigation graph decides which destination this action id opens.
     */
    override fun getActionId(): Int = R.id.action_transition_to_watch_range_notification_setting

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("isMail", this.isMail)
            // Parcelable is checked before Serializable, so a class that implements both is stored
            // as Parcelable. A class that implements neither makes every call throw.
            if (Parcelable::class.java.isAssignableFrom(GpsDevice::class.java)) {
                result.putParcelable("device", this.device as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GpsDevice::class.java)) {
                result.putSerializable("device", this.device as Serializable)
            } else {
                throw UnsupportedOperationException(GpsDevice::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The settings object follows the same order of checks under its own key.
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
