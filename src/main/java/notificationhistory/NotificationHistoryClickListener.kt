/*
 * Handles every button of the message history and of its voice alert sound dialog, and the kind
 * fixed at construction chooses the action. The recording buttons move the view model's recorder
 * state, which the state observer turns into visible controls. The dialog's choices are written to
 * the preference that sendVoice reads.
 */
package notificationhistory

import android.view.View
import androidx.core.content.edit
import androidx.navigation.fragment.findNavController
import app.notification.LorbeVanSettingDirections
import app.notification.RecordState
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation
import app.sync.AppPreferences
import com.prolificinteractive.materialcalendarview.l_2
import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment
import kotlinx.android.synthetic.main.fragment_top_s11_notification_history.*

/**
 * Buttons of the message history ([kind]): 0 the voice alert sound (opens TOP_D22), 1 watching
 * spots, 2 play the recording, 3 stop it, 4 record again, 5 send it, 6 the toolbar's Up, 7 to the
 * newest message; TOP_D22's 8 no sound, 9 with sound, 10 play at once (the choice is kept in the
 * preference "voice_message_notification_status"), 11 cancel.
 */
class NotificationHistoryClickListener(private val fragment: NotificationHistoryFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment) {
            when (kind) {
                0 -> dialog.show()
                1 -> historyViewModel.device?.let {
                    presenter.navigator.settings.resumedNavigation(presenter.navigator.savedState, LorbeVanSettingDirections(it.deviceId))
                }
                2 -> {
                    // Without a recording, the play button does nothing.
                    val file = recordingFile ?: return
                    // The playback state and progress are set only when this call returns true;
                    // action 19 and callback 5 are handed to it, and action 20 goes to the next
                    // call.
                    if (l_2.f1(requireContext(), file.path, false, NotificationHistoryAction(this, 19), NotificationHistoryCallback(this, 5))) {
                        l_2.e1(NotificationHistoryAction(this, 20))
                        historyViewModel.updateState(RecordState.PLAYING)
                        // The progress animation runs for the recording's length in milliseconds.
                        startProgressAnimation(playTime.toLong())
                    }
                }
                3 -> {
                    stopPlayback()
                    historyViewModel.updateState(RecordState.CAN_PLAY)
                }
                4 -> {
                    stopPlayback()
                    // Recording again throws away the previous file and its length before the
                    // recorder becomes ready.
                    recordingFile?.delete()
                    recordingFile = null
                    playTime = 0
                    historyViewModel.updateState(RecordState.REC_ENABLE)
                }
                5 -> {
                    stopPlayback()
                    // A recording that is playing is shown as stopped before it is sent.
                    if (historyViewModel.state.value == RecordState.PLAYING) {
                        historyViewModel.updateState(RecordState.CAN_PLAY)
                    }
                    presenter.sendVoice()
                }
                6 -> if (historyViewModel.ifFromClassicNotification) onEnter() else findNavController().navigateUp()
                7 -> scrollToBottom()
                8, 9, 10 -> {
                    // Kind 8 gives OFF, 9 gives ON and 10 gives DIRECT; the stored ordinal is what
                    // sendVoice sends as the sound.
                    val status = VoiceNotificationStatus.values()[kind - 8]
                    AppPreferences.getInstance().preferences.edit {
                        putInt("voice_message_notification_status", status.ordinal)
                    }
                    txt_notification_status.text = resources.getString(status.res)
                    dialog.dismiss()
                }
                else -> dialog.dismiss()
            }
        }
    }
}
