/*
 * Reads three spot notification arguments from a Bundle into one object.
 */
package navargs

import android.os.Bundle
import app.notifysetting.LorbeVanNotificationArgs

/**
 * The spot notification screen's arguments (as Safe Args would read them): what
 * app.notificationsetting.ActionTransitionToTortaTecSetting puts, "isMail", "deviceId", "notificationSetting".
 */
fun Bundle.toWatchingSpotNotificationSettingArgs(): LorbeVanNotificationArgs {
    classLoader = LorbeVanNotificationArgs::class.java.classLoader
    // Absent keys give false, 0 and null rather than a throw.
    return LorbeVanNotificationArgs(getBoolean("isMail"), getLong("deviceId"), getParcelable("notificationSetting"))
}
