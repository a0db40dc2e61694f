/*
 * Sends a UserIdsRequest for the selected device and the given userIds through the presenter's
 * request executor. It returns early when no device is selected. Otherwise it first stops the
 * adapter's playback, and it dispatches only when the fragment's stopPlayback returns true.
 */
package app.notification

import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import va.ActionDispatcher
import app.device.notification.DeviceNotificationAdapter

class UserIdsSendAction(
    val fragment: NotificationHistoryFragment,
    val callback: DeviceNotificationAdapter,
    val userIds: IntArray
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val device = fragment.viewModel.selectedDevice ?: return
        callback.stopPlayback()
        if (fragment.stopPlayback()) {
            val requestExecutor = fragment.presenter.requestExecutor
            ActionDispatcher.dispatch(
                requestExecutor.scope,
                requestExecutor.context,
                UserIdsRequest(device, userIds)
            )
        }
    }
}
