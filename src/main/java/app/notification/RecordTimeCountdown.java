/*
 * Countdown that writes the seconds left into the panel every 1000 ms and settles the state when
 * time runs out. Each tick reads the view model's state. RECORDING updates the record-time label,
 * PLAYING updates the play-time label, and the other states are left alone. onFinish moves the
 * state to CAN_PLAY; if a recording is still running, it first stops VoiceRecorder and keeps the
 * returned value as the play time.
 */
package app.notification;

import android.os.CountDownTimer;
import android.widget.TextView;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment;
import kotlin.text.StringsKt;
import notificationhistory.NotificationHistoryViewModel;
import recorder.VoiceRecorder;


public final class RecordTimeCountdown extends CountDownTimer {
    public final NotificationHistoryFragment fragment;

    public RecordTimeCountdown(long j, NotificationHistoryFragment fragment) {
        super(j, 1000L);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        NotificationHistoryFragment host = fragment;
        // Integer division drops the remainder: 7999 ms left shows as 7, padded to "07", while
        // 40000 ms gives "40", which padStart leaves unchanged.
        int nowDuration = (int) (millisUntilFinished / 1000);
        NotificationHistoryViewModel viewModel24 = host.getHistoryViewModel();
        RecordState value = (RecordState) viewModel24.state.getValue();
        // A null state updates no label.
        if (value != null) {
            int padLength = 2;
            switch (value) {
                case RECORDING:
                    ((TextView) host.requireView().findViewById(R.id.txt_rec_time)).setText(
                            host.getString(
                                    R.string.TOP_S11_8_1_2,
                                    StringsKt.padStart(String.valueOf(nowDuration), padLength, '0')
                            ));
                    break;
                case PLAYING:
                    ((TextView) host.requireView().findViewById(R.id.txt_play_time)).setText(
                            host.getString(
                                    R.string.TOP_S11_8_1_3,
                                    StringsKt.padStart(String.valueOf(nowDuration), padLength, '0')
                            ));
                    break;
                case REC_ENABLE:
                case CAN_PLAY:
                    break;
            }
        }

    }

    @Override
    public void onFinish() {
        NotificationHistoryFragment host = fragment;
        NotificationHistoryViewModel viewModel24 = host.getHistoryViewModel();
        RecordState value = (RecordState) viewModel24.state.getValue();
        // A null state, REC_ENABLE, CAN_PLAY and PLAYING all reach the CAN_PLAY update below; only
        // a RECORDING state with no active VoiceRecorder returns without changing state.
        if (value != null) {
            switch (value) {
                case REC_ENABLE:
                    break;
                // A recording the user already let go of has moved on by itself; one still
                // running at the limit stops here, keeps its length and becomes playable.
                case RECORDING:
                    if (!VoiceRecorder.isRecording()) {
                        return;
                    } else {
                        host.setPlayTime(VoiceRecorder.stop());
                        break;
                    }

                case CAN_PLAY:
                case PLAYING:
                    break;
            }
        }
        host.getHistoryViewModel().updateState(RecordState.CAN_PLAY);
    }
}
