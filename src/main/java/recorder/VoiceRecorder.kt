/*
 * Keeps at most one MediaRecorder in shared state. start builds and starts it and notes the time;
 * stop measures the elapsed time and clears isRecording, whose setter releases the recorder on a
 * change from true to false.
 */
package recorder

import android.media.MediaRecorder
import android.os.SystemClock
import android.util.Log
import java.io.File

/**
 * The message history's voice recorder: records the microphone into a file; clearing
 * [isRecording] stops the recording.
 */
object VoiceRecorder {
    private var recorder: MediaRecorder? = null
    private var startedAt = 0L

    /** The longest voice message, in ms. */
    const val MAX_MSEC = 30_000L

    @JvmStatic
    var isRecording: Boolean = false
        set(value) {
            // Only a change from true to false releases the recorder, so setting false again, or
            // while idle, does nothing.
            val wasRecording = field
            field = value
            if (wasRecording && !value) release()
        }

    /** Starts recording into [file]; false when the recorder can't start. */
    @JvmStatic
    fun start(file: File): Boolean = try {
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            setOutputFile(file.path)
            setMaxDuration(MAX_MSEC.toInt())
            prepare()
            start()
        }
        // The time is taken only once the recorder has started, so preparation isn't counted in
        // the length stop reports.
        startedAt = SystemClock.elapsedRealtime()
        isRecording = true
        true
    } catch (e: Exception) {
        Log.e("VoiceRecorder", "Could not record", e)
        // A failure at any step releases whatever was built, and isRecording is not set.
        release()
        false
    }

    /** Stops the recording; its length in ms. */
    @JvmStatic
    fun stop(): Int {
        // The length is capped at MAX_MSEC, matching the recorder's own limit; for example,
        // stopping 45 s after start yields 30000.
        val length = (SystemClock.elapsedRealtime() - startedAt).coerceIn(0, MAX_MSEC).toInt()
        isRecording = false
        return length
    }

    private fun release() {
        recorder?.let {
            runCatching { it.stop() }
            it.release()
        }
        recorder = null
    }
}
