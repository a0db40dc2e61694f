/*
 * Runs press-and-hold voice recording on the message history screen through the shared
 * VoiceRecorder. A press first checks the microphone permission. Only when it is granted does the
 * press start recording to a cache file, store that file on the fragment, switch the view model to
 * RECORDING and start the progress animation for VoiceRecorder.MAX_MSEC. A release or cancel acts
 * only while recording: it stores the recorded length, stops any playback and switches to
 * CAN_PLAY.
 */
package com.google.android.material.textfield

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.notification.RecordState
import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment
import recorder.VoiceRecorder
import java.io.File

/**
 * Touch listener of the screens' hold-to-use buttons (app code under an obfuscated name, not
 * Material's); [kind] 2: the message history's record button: pressing records a voice message
 * (asking for the microphone first), letting go stops it and makes it ready to play and send.
 */
class h_2(private val kind: Int, private val target: Any) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The cast runs for every event whatever the kind, so target must be a
        // NotificationHistoryFragment.
        val fragment = target as NotificationHistoryFragment
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val context = fragment.requireContext()
                // Without the permission, the press only asks for it and is consumed. The user
                // must press again after granting, and the coming release finds nothing recording.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    fragment.permissionLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
                    return true
                }
                // Uses a fixed name in the cache directory, so every new recording reuses the same
                // file path.
                val file = File(context.cacheDir, "voice_message.3gp")
                // When start fails, nothing on the fragment changes and the state stays as it was.
                if (VoiceRecorder.start(file)) {
                    fragment.recordingFile = file
                    fragment.historyViewModel.updateState(RecordState.RECORDING)
                    fragment.startProgressAnimation(VoiceRecorder.MAX_MSEC)
                }
            }
            // A cancel, for example when a parent view takes over the gesture, ends the recording
            // like a release. The isRecording check skips a release that follows a press with no
            // permission.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (VoiceRecorder.isRecording) {
                fragment.playTime = VoiceRecorder.stop()
                fragment.stopPlayback()
                fragment.historyViewModel.updateState(RecordState.CAN_PLAY)
            }
        }
        // Returns true for every event so the view keeps getting the gesture's later events
        // through to the release.
        return true
    }
}
