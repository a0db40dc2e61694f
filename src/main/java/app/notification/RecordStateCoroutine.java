/*
 * Suspend block that applies one RecordState to the notification history fragment. It sets which
 * record, playback, send and status views are visible, then starts that state's work. RECORDING
 * begins a microphone capture, CAN_PLAY readies the recorded file, and PLAYING starts the player.
 * Recording data is shared through AddressLookup's static recordingJob, wavFile and recording
 * fields, and CAN_PLAY reads wavFile back. create copies the state and fragment into a fresh
 * instance that holds the scope, and invoke runs that copy's invokeSuspend at once.
 */
package app.notification;

import android.content.Context;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.io.File;

import app.sync.AddressLookup;
import app.sync.MediaCompletionListener;
import app.sync.RecordAudioJob;
import coroutines.ActiveJob;
import coroutines.CancellableJob;
import coroutines.CoroutineScope;
import coroutines.DefaultDispatcher;
import coroutines.LaunchedJob;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import launching.CoroutineLauncher;
import permissions.PermissionCheck;
import util.CoroutineUtils;
import com.prolificinteractive.materialcalendarview.l_2;

public final class RecordStateCoroutine extends SuspendLambda implements Function2 {
    public final RecordState state;
    public final NotificationHistoryFragment fragment;
    /**
     * Set in create with the coroutine scope; invokeSuspend casts it back and hands it to the
     * recording job.
     */
    public Object scope;

    public RecordStateCoroutine(RecordState state, NotificationHistoryFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RecordStateCoroutine coroutineValue = new RecordStateCoroutine(this.state, this.fragment, continuation);
        coroutineValue.scope = value;
        return coroutineValue;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        RecordStateCoroutine coroutine = (RecordStateCoroutine) this.create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped, and invoke always returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        RecordState current = this.state;
        NotificationHistoryFragment fragment = this.fragment;
        // A null state matches no case, so nothing changes.
        if (current != null) {
            switch (current) {
                case REC_ENABLE: {
                    int defaultIndex = NotificationHistoryFragment.DEFAULT_INDEX;
                    // Visibility uses the View constants 0 VISIBLE, 4 INVISIBLE and 8 GONE. Here
                    // the record button, its hint and its progress ring show, and every play, send
                    // and status view is hidden. The hidden time label is reset to TOP_S11_8_1_2
                    // filled with "40", the same resource RecordTimeCountdown fills with the
                    // padded seconds left while RECORDING.
                    fragment.stopPlayback();
                    ((TextView) fragment.findViewCached(R.id.txt_rec_push)).setVisibility(0);
                    ((TextView) fragment.findViewCached(R.id.txt_rec_time)).setVisibility(8);
                    ((ImageButton) fragment.findViewCached(R.id.btn_rec)).setVisibility(0);
                    ((CircularProgressIndicator) fragment.findViewCached(R.id.progress_rec_circular)).setVisibility(0);
                    ((LinearLayout) fragment.findViewCached(R.id.view_re_recording)).setVisibility(8);
                    ((LinearLayout) fragment.findViewCached(R.id.view_send)).setVisibility(8);
                    ((CircularProgressIndicator) fragment.findViewCached(R.id.progress_play_circular)).setVisibility(8);
                    ((TextView) fragment.findViewCached(R.id.txt_play_time)).setVisibility(8);
                    ((ImageButton) fragment.findViewCached(R.id.btn_play)).setVisibility(8);
                    ((ImageButton) fragment.findViewCached(R.id.btn_stop)).setVisibility(8);
                    ((LinearLayout) fragment.findViewCached(R.id.view_notification_status)).setVisibility(8);
                    ((TextView) fragment.findViewCached(R.id.txt_rec_time)).setText(fragment.getString(R.string.TOP_S11_8_1_2, "40"));
                    break;
                }
                case RECORDING: {
                    int defaultIndex = NotificationHistoryFragment.DEFAULT_INDEX;
                    // The layout matches REC_ENABLE, except that the hint becomes INVISIBLE
                    // (keeping its space) and the time label shows.
                    fragment.stopPlayback();
                    ((TextView) fragment.findViewCached(R.id.txt_rec_push)).setVisibility(4);
                    ((TextView) fragment.findViewCached(R.id.txt_rec_time)).setVisibility(0);
                    ((ImageButton) fragment.findViewCached(R.id.btn_rec)).setVisibility(0);
                    ((CircularProgressIndicator) fragment.findViewCached(R.id.progress_rec_circular)).setVisibility(0);
                    ((LinearLayout) fragment.findViewCached(R.id.view_re_recording)).setVisibility(8);
                    ((LinearLayout) fragment.findViewCached(R.id.view_send)).setVisibility(8);
                    ((CircularProgressIndicator) fragment.findViewCached(R.id.progress_play_circular)).setVisibility(8);
                    ((TextView) fragment.findViewCached(R.id.txt_play_time)).setVisibility(8);
                    ((ImageButton) fragment.findViewCached(R.id.btn_play)).setVisibility(8);
                    ((ImageButton) fragment.findViewCached(R.id.btn_stop)).setVisibility(8);
                    ((LinearLayout) fragment.findViewCached(R.id.view_notification_status)).setVisibility(8);
                    // Without a device nothing past the layout change happens: no capture starts
                    // and no progress animation runs.
                    GpsDevice device = fragment.getViewModel24().device;
                    if (device != null) {
                        Context context = fragment.requireMainActivity2();
                        long deviceId = device.deviceId;
                        ActivityResultLauncher permissionLauncher = fragment.permissionLauncher;
                        // The permission launcher has to be registered before this state is
                        // applied; otherwise the block ends by throwing.
                        if (permissionLauncher == null) {
                            l_2.C1("registerForActivity");
                            throw null;
                        }
                        // Fragment callbacks, told apart by 12, 13 and 14. onFailure runs on the
                        // failure paths below, and all three are also handed to RecordAudioJob.
                        FragmentActionFunction onFailure = new FragmentActionFunction(fragment, 12);
                        FragmentActionFunction onComplete = new FragmentActionFunction(fragment, 13);
                        FragmentActionFunction onRecorded = new FragmentActionFunction(fragment, 14);
                        l_2.y(scope, "coroutineScope");
                        // Every break recording jumps past the progress animation at the end of
                        // this block, so the animation starts only after the job has been
                        // launched.
                        recording:
                        {
                            try {
                                ActiveJob runningJob = AddressLookup.recordingJob;
                                // An earlier job that is still active is cancelled and cleared, so
                                // a new take does not leave the previous job running.
                                if (runningJob != null && runningJob.isActive()) {
                                    CancellableJob previousJob = AddressLookup.recordingJob;
                                    if (previousJob != null) {
                                        previousJob.cancel(null);
                                    }
                                    AddressLookup.recordingJob = null;
                                }
                                File cacheDir = context.getCacheDir();
                                String absolutePath;
                                if (cacheDir != null) {
                                    absolutePath = cacheDir.getAbsolutePath();
                                } else {
                                    absolutePath = null;
                                }
                                // A null cache path cannot hold the files, so this reports failure
                                // and stops.
                                if (absolutePath == null) {
                                    onFailure.invoke();
                                    break recording;
                                }
                                // Uses the same per-device folder scheme as AudioFileLoader:
                                // deviceId 42 gives <cacheDir>/42.
                                File folder = new File(absolutePath + "/" + deviceId);
                                if (!folder.exists()) {
                                    folder.mkdir();
                                }
                                // recording_pcm.wav is recreated empty for each take, while the
                                // path of recording_wav.wav is stored in AddressLookup.wavFile for
                                // CAN_PLAY to pick up.
                                File pcmFile = new File(folder, "recording_pcm.wav");
                                AddressLookup.wavFile = new File(folder, "recording_wav.wav");
                                if (pcmFile.exists()) {
                                    pcmFile.delete();
                                }
                                pcmFile.createNewFile();
                                // Buffer size for 8000 Hz, CHANNEL_IN_MONO (16) and
                                // ENCODING_PCM_16BIT (2); the same size is used for the
                                // AudioRecord and is passed to RecordAudioJob.
                                int minBufferSize = AudioRecord.getMinBufferSize(8000, 16, 2);
                                // Any result other than PERMISSION_GRANTED (0) requests the
                                // microphone permission and ends this pass; the empty pcm file
                                // already exists by that point.
                                if (PermissionCheck.checkSelfPermission(context, "android.permission.RECORD_AUDIO") != 0) {
                                    permissionLauncher.launch("android.permission.RECORD_AUDIO");
                                    break recording;
                                }
                                // Audio source 1 is MIC, recording in the same format used for the
                                // buffer size above.
                                AudioRecord record = new AudioRecord(1, 8000, 16, 2, minBufferSize);
                                record.startRecording();
                                // The recording flag is raised after capture has started and
                                // before the reading job is launched.
                                AddressLookup.recording = true;
                                // The job receives the buffer size, pcm file, scope, recorder and
                                // all three callbacks. It is kept in AddressLookup.recordingJob so
                                // that the next RECORDING pass can cancel it.
                                LaunchedJob job = CoroutineLauncher.launch(scope, DefaultDispatcher.dispatcher, null,
                                        new RecordAudioJob(minBufferSize, pcmFile, scope, record, onRecorded, onComplete, onFailure, null), 2);
                                AddressLookup.recordingJob = job;
                                // start the launched job
                                int startResult;
                                // startInternal is called again until it returns 0 or 1.
                                do {
                                    startResult = job.startInternal(job.getState());
                                } while (startResult != 0 && startResult != 1);
                            } catch (Exception e) {
                                onFailure.invoke();
                                break recording;
                            }
                            NotificationHistoryFragment.startProgressAnimation(40000L, fragment);
                        }
                    }
                    break;
                }
                case CAN_PLAY: {
                    // recordingFile is set first because the path handed on below is read back
                    // from it.
                    fragment.recordingFile = AddressLookup.wavFile;
                    ((TextView) fragment.findViewCached(R.id.txt_rec_push)).setVisibility(8);
                    ((TextView) fragment.findViewCached(R.id.txt_rec_time)).setVisibility(8);
                    ((ImageButton) fragment.findViewCached(R.id.btn_rec)).setVisibility(8);
                    ((CircularProgressIndicator) fragment.findViewCached(R.id.progress_rec_circular)).setVisibility(8);
                    ((LinearLayout) fragment.findViewCached(R.id.view_re_recording)).setVisibility(0);
                    ((LinearLayout) fragment.findViewCached(R.id.view_send)).setVisibility(0);
                    ((CircularProgressIndicator) fragment.findViewCached(R.id.progress_play_circular)).setVisibility(0);
                    ((TextView) fragment.findViewCached(R.id.txt_play_time)).setVisibility(0);
                    ((ImageButton) fragment.findViewCached(R.id.btn_play)).setVisibility(0);
                    ((ImageButton) fragment.findViewCached(R.id.btn_stop)).setVisibility(8);
                    ((LinearLayout) fragment.findViewCached(R.id.view_notification_status)).setVisibility(0);
                    // Here stopPlayback runs after the layout switch, whereas REC_ENABLE and
                    // RECORDING call it first.
                    fragment.stopPlayback();
                    Context context = fragment.requireContext();
                    l_2.x(context, "requireContext()");
                    File file = fragment.recordingFile;
                    String path;
                    if (file != null) {
                        path = file.getPath();
                    } else {
                        path = null;
                    }
                    // A null file path is passed as an empty string, and a false result from
                    // l_2.f1 puts the state back to REC_ENABLE.
                    if (!l_2.f1(context, path == null ? "" : path, false,
                            new FragmentActionFunction(fragment, 15), new NotificationHistoryObserver(fragment, 3))) {
                        fragment.getViewModel24().updateState(RecordState.REC_ENABLE);
                    }
                    break;
                }
                // The layout matches CAN_PLAY, except that the play button is GONE and the stop
                // button shows.
                case PLAYING: {
                    ((TextView) fragment.findViewCached(R.id.txt_rec_push)).setVisibility(8);
                    ((TextView) fragment.findViewCached(R.id.txt_rec_time)).setVisibility(8);
                    ((ImageButton) fragment.findViewCached(R.id.btn_rec)).setVisibility(8);
                    ((CircularProgressIndicator) fragment.findViewCached(R.id.progress_rec_circular)).setVisibility(8);
                    ((LinearLayout) fragment.findViewCached(R.id.view_re_recording)).setVisibility(0);
                    ((LinearLayout) fragment.findViewCached(R.id.view_send)).setVisibility(0);
                    ((CircularProgressIndicator) fragment.findViewCached(R.id.progress_play_circular)).setVisibility(0);
                    ((TextView) fragment.findViewCached(R.id.txt_play_time)).setVisibility(0);
                    ((ImageButton) fragment.findViewCached(R.id.btn_play)).setVisibility(8);
                    ((ImageButton) fragment.findViewCached(R.id.btn_stop)).setVisibility(0);
                    ((LinearLayout) fragment.findViewCached(R.id.view_notification_status)).setVisibility(0);
                    // The animation length comes from fragment.playTime rather than the fixed
                    // 40000L used while recording.
                    NotificationHistoryFragment.startProgressAnimation(fragment.playTime, fragment);
                    FragmentActionFunction onPlaybackEnd = new FragmentActionFunction(fragment, 16);
                    try {
                        // The MediaPlayer in l_2.c is started before its completion listener is
                        // attached, and a null player skips both steps.
                        MediaPlayer player = l_2.c;
                        if (player != null) {
                            player.start();
                        }
                        MediaPlayer completionPlayer = l_2.c;
                        if (completionPlayer != null) {
                            completionPlayer.setOnCompletionListener(new MediaCompletionListener(onPlaybackEnd));
                        }
                    } catch (IllegalStateException e) {
                        onPlaybackEnd.invoke();
                        l_2.c = null;
                        fragment.getViewModel24().updateState(RecordState.REC_ENABLE);
                    }
                    break;
                }
            }
        }

        return Unit.INSTANCE;
    }
}
