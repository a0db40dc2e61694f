/*
 * Plays voice files through one shared MediaPlayer kept in c, and also switches views' visibility.
 * f1 prepares a new player on the calling thread, reports its duration, starts it and only then
 * stores it in c. e1 hooks completion to whatever player c holds, so it must follow a successful
 * f1. On completion that player is released and cleared from c.
 */
package com.prolificinteractive.materialcalendarview

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.Log

/**
 * The app's voice message player (app code under an obfuscated name, not the calendar library's;
 * elsewhere in the tree this name stands for Kotlin's Intrinsics, whose calls are mended to it):
 * [c] is the one player that plays, [f1] plays a file, [e1] says what follows its end.
 */
object l_2 {
    /**
     * Null until the first successful f1, and null again after a completion clears it.
     */
    @JvmField
    var c: MediaPlayer? = null

    /**
     * Plays the audio file at [path] (through the earpiece when [divert]); [onPrepared] hears its
     * length (ms). False, after [onError], when it can't be played.
     */
    @JvmStatic
    fun f1(context: Context, path: String, divert: Boolean, onError: () -> Unit, onPrepared: (Int) -> Unit): Boolean = try {
        val player = MediaPlayer()
        player.setAudioAttributes(AudioAttributes.Builder()
            .setUsage(if (divert) AudioAttributes.USAGE_VOICE_COMMUNICATION else AudioAttributes.USAGE_MEDIA).build())
        player.setDataSource(path)
        // prepare() blocks the calling thread until the file is ready; a missing or unreadable
        // file throws here and goes to the catch.
        player.prepare()
        onPrepared(player.duration)
        player.start()
        // c is assigned only after start succeeds, so a failed call leaves c as it was.
        c = player
        true
    } catch (e: Exception) {
        Log.e("VoicePlayer", "Could not play $path", e)
        onError()
        false
    }

    /** Runs [onCompletion] when the playing file ends (the player is released). */
    @JvmStatic
    fun e1(onCompletion: () -> Unit) {
        // With c null, no listener is set and onCompletion never runs.
        c?.setOnCompletionListener {
            it.release()
            // Clears c only if it still holds this player, so a newer player stored in the
            // meantime is kept.
            if (c === it) c = null
            onCompletion()
        }
    }

    /** Shows [view] (the cancellation screen's card-only rows). */
    @JvmStatic
    fun L1(view: android.view.View) {
        view.visibility = android.view.View.VISIBLE
    }

    /** Hides [view] (the cancellation screen's card-only rows, for carrier billing). */
    @JvmStatic
    fun q0(view: android.view.View) {
        // GONE also removes the view's space from the layout, unlike INVISIBLE.
        view.visibility = android.view.View.GONE
    }
}
