/*
 * Zero-argument callback that runs one fragment action, chosen by actionId, when invoked. Most ids
 * only set the record button state on the fragment's view model. Id 0 starts a background upload
 * of the recording and passes a new instance with id 10 as the callback for when it finishes. Id 1
 * sends a device request. Ids without a branch of their own are handed to l_2.n1.
 */
package app.notification

import com.prolificinteractive.materialcalendarview.l_2
import lorbevan.PreferenceStore
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import va.ActionDispatcher

class FragmentActionFunction(
    val fragment: NotificationHistoryFragment,
    val actionId: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (actionId) {
            // Upload the recorded voice message for the selected device
            0 -> {
                // All three conditions must hold: a device is selected, a recording exists and the
                // play time is above zero. If any fails, id 0 does nothing, so no empty or
                // zero-length upload is started.
                if (fragment.viewModel.selectedDevice != null &&
                    fragment.recording != null &&
                    fragment.playTime > 0
                ) {
                    // The countdown is cancelled and a PLAYING button drops back to CAN_PLAY
                    // before the upload, so the button doesn't show PLAYING while the upload runs.
                    NotificationHistoryFragment.cancelCountDown(fragment)
                    if (fragment.viewModel.btnState.value == RecordState.PLAYING) {
                        fragment.viewModel.setBtnState(RecordState.CAN_PLAY)
                    }
                    val presenter = fragment.presenter
                    val selectedDevice = fragment.viewModel.selectedDevice!!
                    val voiceDeviceId = selectedDevice.deviceId.toInt()
                    // Falls back to 0 when the preference has never been stored.
                    val notificationStatus =
                        PreferenceStore.getInstance().preferences.getInt(
                            "voice_message_notification_status",
                            0
                        )
                    val recordingDuration = fragment.playTime
                    val recordingFile = fragment.recording!!
                    val onUploaded = FragmentActionFunction(fragment, 10)
                    // The progress indicator is shown before the launch, so it is already visible
                    // while the upload coroutine runs on Dispatchers.IO.
                    presenter.view.showProgress(R.string.TOP_S11_13)
                    presenter.scope.launch(
                        Dispatchers.IO,
                        block = UploadVoiceCoroutine(
                            recordingFile,
                            presenter,
                            voiceDeviceId,
                            notificationStatus,
                            recordingDuration,
                            onUploaded,
                            null
                        )
                    )
                }
            }

            // Does nothing when no device is selected. Otherwise it sends a DeviceRequest through
            // the scope and context of the presenter's request executor.
            1 -> {
                val selectedDevice = fragment.viewModel.selectedDevice
                if (selectedDevice != null) {
                    val requestExecutor = fragment.presenter.requestExecutor
                    ActionDispatcher.dispatch(
                        requestExecutor.scope,
                        requestExecutor.context,
                        DeviceRequest(selectedDevice.deviceId)
                    )
                }
            }

            9 -> fragment.viewModel.setBtnState(RecordState.REC_ENABLE)

            // Upload finished
            10 -> {
                fragment.viewModel.setBtnState(RecordState.REC_ENABLE)
                fragment.onVoiceSent()
            }

            // Runs the same stop sequence as id 0, but shows the fragment's dialog instead of
            // uploading.
            11 -> {
                NotificationHistoryFragment.cancelCountDown(fragment)
                if (fragment.viewModel.btnState.value == RecordState.PLAYING) {
                    fragment.viewModel.setBtnState(RecordState.CAN_PLAY)
                }
                fragment.dialog.show()
            }

            12 -> {
                fragment.updateRecordingView(false)
                fragment.viewModel.setBtnState(RecordState.REC_ENABLE)
            }

            13 -> fragment.viewModel.setBtnState(RecordState.CAN_PLAY)

            14 -> fragment.viewModel.setBtnState(RecordState.REC_ENABLE)

            // A button that is already PLAYING is first set to CAN_PLAY and then set to PLAYING
            // again, so that state takes two setBtnState calls. Any other state goes straight to
            // PLAYING.
            17 -> {
                NotificationHistoryFragment.cancelCountDown(fragment)
                val value = fragment.viewModel.btnState.value
                val playingState = RecordState.PLAYING
                if (value == playingState) {
                    fragment.viewModel.setBtnState(RecordState.CAN_PLAY)
                }
                fragment.viewModel.setBtnState(playingState)
            }

            18 -> fragment.viewModel.setBtnState(RecordState.CAN_PLAY)

            // 2 to 8, 15, 16, 19 and any other id
            else -> l_2.n1(fragment)
        }
    }
}
