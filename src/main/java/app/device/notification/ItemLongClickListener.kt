/*
 * Turns a long tap on a history row into a call on the adapter's callback through the static play,
 * always with divert true.
 */
package app.device.notification

import android.view.View

/**
 * Long tap on a voice message of the message history: plays it like a tap
 * (ItemClickListener) but through the earpiece ("divert"). [id] 1 a
 * device's message (not while it records), 0 another watcher's, 2 the user's own.
 */
class ItemLongClickListener(
    private val adapter: DeviceNotificationAdapter,
    private val message: Message2,
    private val position: Int,
    private val id: Int
) : View.OnLongClickListener {

    /**
     * Used for device messages: it fixes id at 1 and takes the message before the adapter.
     */
    constructor(message: Message2, adapter: DeviceNotificationAdapter, position: Int) : this(adapter, message, position, 1)

    override fun onLongClick(v: View?): Boolean {
        play(adapter, message, position, id, true)
        // Returning true consumes the long tap, so no ordinary click follows it.
        return true
    }

    companion object {
        /** Plays (or stops) [message] at [position]; [divert] through the earpiece. */
        @JvmStatic
        fun play(adapter: DeviceNotificationAdapter, message: Message2, position: Int, id: Int, divert: Boolean) {
            // Nothing happens while the adapter has no callback set.
            val launcher = adapter.callback ?: return
            // Each id maps to one launcher call and one ActionCallback mode: 0 gives mode 0; 1
            // gives mode 2, skipped entirely when kind is 4; any other value gives mode 4.
            when (id) {
                0 -> launcher.startRecording(divert, message.id, message.url, message.playing, ActionCallback(adapter, position, 0))
                1 -> if (message.kind != 4) {
                    launcher.startPlayback(divert, message.id, message.url, message.playing, ActionCallback(adapter, position, 2))
                }
                else -> launcher.stopRecording(divert, message.id, message.url, message.playing, ActionCallback(adapter, position, 4))
            }
        }
    }
}
