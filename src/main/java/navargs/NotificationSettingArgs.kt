/*
 * Reads the notification settings arguments from a Bundle that may be null.
 */
package navargs

import android.os.Bundle
import jp.co.oblato.miteneGPS.api.param.DeviceNotification
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

/** The notification settings screen's arguments (as Safe Args would read them). */
class NotificationSettingArgs(val device: GpsDevice?, val response: DeviceNotification.Response?)

/** Reads what app.gps.task.ActionTransitionToNotificationSetting puts: "device", "notificationSetting". */
fun Bundle?.toNotificationSettingArgs(): NotificationSettingArgs {
    /**
     * The safe call skips setting the class loader when the Bundle is null.
     */
    this?.classLoader = NotificationSettingArgs::class.java.classLoader
    /**
     * A null Bundle or an absent key gives null for that field rather than a throw.
     */
    return NotificationSettingArgs(this?.getParcelable("device"), this?.getParcelable("notificationSetting"))
}
