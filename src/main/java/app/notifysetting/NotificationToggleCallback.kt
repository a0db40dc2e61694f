/*
 * Wraps a save callback for the notification settings screen. It first forwards the result. If the
 * save worked, it passes the response and the key "notification_setting" to f on the
 * SavedStateHandle of the previous back-stack entry, so the earlier screen can receive them.
 */
package app.notifysetting

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry as SettingsEntry
import jp.co.oblato.miteneGPS.api.param.DeviceNotification
import jp.co.oblato.miteneGPS.function.set.s09.LorbeVanNotificationSettingFragment
import navutil.FragmentScopes
import navutil.f
import navutil.previousEntry
import navutil.savedStateHandle

internal class NotificationToggleCallback(
    private val callback: (Boolean) -> Unit,
    private val fragment: LorbeVanNotificationSettingFragment,
    private val response: DeviceNotification.Response,
    private val caseIndex: Int,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // The caller hears the result first, and hears it even when the save failed.
        callback(enabled)
        // After a failed save nothing is handed back to the previous entry.
        if (enabled) {
            // Both branches do the same work, so the index does not change the behaviour.
            when (caseIndex) {
                0 -> {
                    // With no previous entry, the safe calls skip the hand-off without error.
                    val entry: SettingsEntry? =
                        FragmentScopes.findController(fragment)
                            .previousEntry()
                    val handle: SavedStateHandle? =
                        entry?.savedStateHandle()
                    handle?.f(
                        response,
                        "notification_setting"
                    )
                }

                else -> {
                    val entry: SettingsEntry? =
                        FragmentScopes.findController(fragment)
                            .previousEntry()
                    val handle: SavedStateHandle? = entry?.savedStateHandle()
                    handle?.f(
                        response,
                        "notification_setting"
                    )
                }
            }
        }

    }
}
