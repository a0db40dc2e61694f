/*
 * Feeds the message history's observed values into the fragment, and the kind fixed at
 * construction decides what the value is. Messages and read checkpoints go into fragment fields
 * that the list adapter also reads. The recorder state decides which recording and playback
 * controls are visible.
 */
package notificationhistory

import android.view.View
import androidx.core.view.isVisible
import app.device.notification.DeviceNotificationAdapter
import app.notification.RecordState
import com.amplifyframework.datastore.generated.model.Message
import com.amplifyframework.datastore.generated.model.ReadCheckPoint
import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment
import kotlinx.android.synthetic.main.fragment_top_s11_notification_history.*

/**
 * Observer of the message history ([kind]): 0 a push received while it shows (the list goes to its
 * end), 1 the DataStore's messages (the device's list is shown again and read up to its newest),
 * 2 the read checkpoints (who has read what), 4 the voice recorder's state (its controls), 5 the
 * length (ms) of a recording ready to play.
 */
class NotificationHistoryCallback(private val fragment: NotificationHistoryFragment, private val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        with(fragment) {
            // Nothing is done once the fragment has no view, because the synthetic view lookups
            // below need one.
            if (view == null) return
            when (kind) {
                0 -> scrollToBottom()
                1 -> {
                    val list = filterMessagesByDevice(value as List<Message>? ?: emptyList())
                    // The same size and the same last message mean nothing is new, so the list is
                    // neither rebuilt nor scrolled again.
                    if (list.size == notificationList.size && list.lastOrNull() == notificationList.lastOrNull()) return
                    notificationList = list
                    setupList(list)
                    showEmptyState(list.isEmpty())
                    scrollToBottom()
                    // The newest message's send date moves the user's read checkpoint forward.
                    list.lastOrNull()?.let { readCheckPoint = updateReadCheckPoint(readCheckPoint, it.sendDate) }
                }
                2 -> {
                    val all = value as List<ReadCheckPoint>? ?: emptyList()
                    otherReadCheckPointList = filterUnreadCheckPoints(all)
                    (list_notification_history.adapter as? DeviceNotificationAdapter)?.let {
                        it.readCheckPoints = otherReadCheckPointList
                        it.notifyDataSetChanged()
                    }
                }
                4 -> showRecorder(value as RecordState?)
                // The length arrives as a Number and is kept as whole milliseconds in playTime.
                5 -> playTime = (value as Number).toInt()
            }
        }
    }

    private fun NotificationHistoryFragment.showRecorder(state: RecordState?) {
        // For example, REC_ENABLE shows only the record prompt and button, RECORDING adds the time
        // and the circular progress, and CAN_PLAY swaps them for re-record, send, the play time
        // and the play button.
        val recording = state == RecordState.RECORDING
        val recorded = state == RecordState.CAN_PLAY || state == RecordState.PLAYING
        txt_rec_push.isVisible = !recorded
        txt_rec_time.isVisible = recording
        btn_rec.isVisible = !recorded
        progress_rec_circular.isVisible = recording
        view_re_recording.isVisible = recorded
        view_send.isVisible = recorded
        progress_play_circular.isVisible = recorded
        txt_play_time.isVisible = recorded
        btn_play.isVisible = state == RecordState.CAN_PLAY
        btn_stop.isVisible = state == RecordState.PLAYING
        // INVISIBLE rather than GONE keeps the status view's space, so the layout does not shift
        // while recording.
        view_notification_status.visibility = if (recording) View.INVISIBLE else View.VISIBLE
        if (recorded) updatePlayTimeText(playTime)
    }
}
