package app.device.notification

/**
 * Callback for an action on the message item at [position].
 */
class ActionCallback : () -> Unit {
    val id: Int
    val flagAdapterAdapter: DeviceNotificationAdapter
    val position: Int

    constructor(a: DeviceNotificationAdapter, index: Int, id: Int) {
        this.id = id
        flagAdapterAdapter = a
        position = index
    }

    override fun invoke() {
        when (id) {
            // Every id any ItemClickListener passes (0, 2 or 4) lands here; only other ids reach
            // the timer branch.
            0, 1, 2, 3, 4, 5 -> DeviceNotificationAdapter.togglePlayback(flagAdapterAdapter, position,
                    flagAdapterAdapter.context)
            else -> {
                val timer = flagAdapterAdapter.timer
                // The timer is cancelled and cleared before the playing flag is reset, so a second
                // call skips this block.
                if (timer != null) {
                    timer.cancel()
                    flagAdapterAdapter.timer = null
                    flagAdapterAdapter.list[position].isPlaying = false
                }
                // The time text is refreshed even when no timer was running.
                flagAdapterAdapter.list[position].timeStamp = DeviceNotificationAdapter.formatRemainingTime(flagAdapterAdapter.list[position].remainingTime, true, flagAdapterAdapter.context)
                flagAdapterAdapter.notifyItemChanged(position)
            }
        }
    }
}
