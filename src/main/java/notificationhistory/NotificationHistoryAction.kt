/*
 * Runs as the end or error callback of a voice player and resets the message history's playback
 * state according to its kind.
 */
package notificationhistory

import app.device.notification.DeviceNotificationAdapter
import app.notification.RecordState
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment

/**
 * What the message history does when a voice player ends or fails ([kind]): 3 to 7 a message of
 * the list (its row stops showing as playing), 2, 8 and 20 the recording's player that could not be
 * stopped (the recording stays playable), 19 a recording that could not be prepared (recording
 * starts afresh).
 */
class NotificationHistoryAction(private val fragment: NotificationHistoryFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            in 3..7 -> {
                // Returns quietly when the fragment has no view or the list has no
                // DeviceNotificationAdapter, since no row is left to reset.
                val adapter = fragment.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list_notification_history)
                    ?.adapter as? DeviceNotificationAdapter ?: return
                // The timer is cancelled and dropped before playback stops, so it cannot fire
                // again for a finished message.
                adapter.playTimer?.cancel()
                adapter.playTimer = null
                adapter.stopPlayback()
            }
            19 -> fragment.historyViewModel.updateState(RecordState.REC_ENABLE)
            else -> if (fragment.historyViewModel.state.value == RecordState.PLAYING) {
                // The state falls back to CAN_PLAY only from PLAYING; any other state set in the
                // meantime is left alone.
                fragment.historyViewModel.updateState(RecordState.CAN_PLAY)
            }
        }
    }
}
