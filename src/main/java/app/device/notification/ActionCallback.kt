/*
 * Runs a row action for a DeviceNotificationAdapter as a no-argument function: ids 0 through 5
 * hand the row to togglePlayback, while other ids stop the adapter's shared playTimer and reset
 * that row's countdown.
 */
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
            0, 1, 2, 3, 4, 5 -> DeviceNotificationAdapter.togglePlayback(flagAdapterAdapter, position,
                    flagAdapterAdapter.context)
            else -> {
                // Cancelling and clearing the shared timer stops further ticks; the countdown is
                // then rebuilt from timeMillis whether or not a timer was running.
                val timer = flagAdapterAdapter.playTimer
                if (timer != null) {
                    timer.cancel()
                    flagAdapterAdapter.playTimer = null
                    (flagAdapterAdapter.items[position] as Message2).playing = false
                }
                (flagAdapterAdapter.items[position] as Message2).countdownText = DeviceNotificationAdapter.formatRemainingTime((flagAdapterAdapter.items[position] as Message2).timeMillis, true, flagAdapterAdapter.context)
                flagAdapterAdapter.notifyItemChanged(position)
            }
        }
    }
}
