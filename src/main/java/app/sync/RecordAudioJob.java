/*
 * Records audio from an AudioRecord into a file while the shared AddressLookup.isRecording flag
 * stays true, then moves that file to AddressLookup.recordingFile. It reads into a buffer of
 * bufferSize bytes and writes each non-empty read to $file; the loop ends only when some other
 * code clears isRecording or an exception is thrown. Each outcome, stopped before starting,
 * finished or failed, is reported by launching a separate callback coroutine on the IO dispatcher
 * in the captured scope. The recorder is stopped and released on the early-exit and normal paths;
 * on an exception the error callback runs and isRecording is set to false.
 */
package app.sync;

import base.Unit;
import builders.CoroutineLauncher;
import continuations.Continuation;
import coroutines.CoroutineScope;
import dispatching.IoDispatcher;
import functions.Function0;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import results.CoroutineUtils;
import suspending.SuspendLambda;

import android.media.AudioRecord;

import java.io.File;
import java.io.FileOutputStream;

public final class RecordAudioJob extends SuspendLambda implements Function2 {
    /**
     * Size of the read buffer and the most bytes asked for in each read.
     */
    public final int $bufferSize;
    /**
     * Temporary target that audio is written to before being moved.
     */
    public final File $file;
    /**
     * Scope the result callbacks are launched in.
     */
    public final CoroutineScope $this_launch;
    public final AudioRecord $recorder;
    public final Function0 $onNotRecording;
    public final Function0 $onSuccess;
    public final Function0 $onError;

    public RecordAudioJob(int bufferSize, File file, CoroutineScope coroutineScope, AudioRecord audioRecord, Function0 onNotRecording, Function0 onSuccess, Function0 onError, Continuation continuation) {
        super(2, continuation);
        this.$bufferSize = bufferSize;
        this.$file = file;
        this.$this_launch = coroutineScope;
        this.$recorder = audioRecord;
        this.$onNotRecording = onNotRecording;
        this.$onSuccess = onSuccess;
        this.$onError = onError;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RecordAudioJob(this.$bufferSize, this.$file, this.$this_launch, this.$recorder, this.$onNotRecording, this.$onSuccess, this.$onError, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RecordAudioJob)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the stream is opened.
        CoroutineUtils.throwOnFailure(result);
        try {
            byte[] buffer = new byte[this.$bufferSize];
            FileOutputStream fileOutputStream = new FileOutputStream(this.$file);
            boolean recording = AddressLookup.isRecording;
            // If recording has already stopped, only the not-recording callback runs. The stream
            // opened above is closed, and the recorder is stopped and released.
            if (!recording) {
                fileOutputStream.close();
                this.$recorder.stop();
                this.$recorder.release();
                CoroutineLauncher.launch(this.$this_launch, 
                    IoDispatcher.instance, null, 
                    new NotRecordingCallback(this.$onNotRecording, 
                        null), 2);
                return Unit.INSTANCE;
            }
            // Copy audio data into the temporary file until recording is stopped.
            do {
                AudioRecord audioRecord = this.$recorder;
                // AudioRecord.read returns a byte count, or zero or a negative error code; only a
                // positive count is written, so other reads are skipped and the loop keeps
                // polling.
                int read = audioRecord.read(buffer, 0, this.$bufferSize);
                if (read > 0) {
                    fileOutputStream.write(buffer, 0, read);
                }
            } while (AddressLookup.isRecording);
            // Reached once isRecording is false after a read; each pass does one read before the
            // flag is checked again.
            fileOutputStream.close();
            this.$recorder.stop();
            this.$recorder.release();
            // Any existing file at recordingFile is deleted and a new empty one is created before
            // the move.
            File file = AddressLookup.recordingFile;
            if (file != null && file.exists()) {
                file = AddressLookup.recordingFile;
                if (file != null) {
                    file.delete();
                }
            }
            file = AddressLookup.recordingFile;
            if (file != null) {
                file.createNewFile();
            }
            file = AddressLookup.recordingFile;
            com.prolificinteractive.materialcalendarview.l_2.v(file);
            // Moves the recorded data from $file into recordingFile; the success callback is
            // launched only after this returns.
            AddressLookup.moveFile(this.$file, file);
            RecordedCallback recordedCallback = new RecordedCallback(this.$onSuccess, null);
            CoroutineLauncher.launch(this.$this_launch, IoDispatcher.instance, null, recordedCallback, 2);
        }
        catch (Exception exception) {
            // Any exception from opening the stream through the move lands here; the error
            // callback is launched and isRecording is cleared so other code reading the flag sees
            // recording as over.
            RecordErrorCallback recordErrorCallback = new RecordErrorCallback(this.$onError, null);
            CoroutineLauncher.launch(this.$this_launch, IoDispatcher.instance, null, recordErrorCallback, 2);
            AddressLookup.isRecording = false;
        }
        return Unit.INSTANCE;
    }
}
