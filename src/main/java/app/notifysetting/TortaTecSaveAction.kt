/*
 * Puts an edited spot list into the notification settings and saves them. Index 0 replaces the app
 * notification list and any other index replaces the web one. The whole response then goes to the
 * presenter's save, and a NotificationToggleCallback reports the outcome.
 */
package app.notifysetting

import jp.co.oblato.miteneGPS.api.param.DeviceNotification
import jp.co.oblato.miteneGPS.function.set.s09.LorbeVanNotificationSettingFragment

internal class TortaTecSaveAction(
    private val response: DeviceNotification.Response,
    private val fragment: LorbeVanNotificationSettingFragment,
    private val deviceId: Long,
    private val caseIndex: Int,
) : (List<Any?>, (Boolean) -> Unit) -> Unit {
    override fun invoke(tortaTecList: List<Any?>, callback: (Boolean) -> Unit) {
        when (caseIndex) {
            0 -> {
                // This changes the shared response in place, and the same object is later handed
                // to the previous screen.
                response.appNotification.spotList = tortaTecList
            }

            else -> {
                response.webNotification.spotList = tortaTecList
            }

        }
        fragment.presenter.saveNotificationSetting(
            deviceId,
            response,
            NotificationToggleCallback(
                callback = callback,
                fragment = fragment,
                response = response,
                caseIndex = if (caseIndex == 0) 0 else 1
            )
        )
    }
}
