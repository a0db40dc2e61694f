/*
 * Wraps two unrelated list updates in one single-argument callback. The constructor that is used
 * fixes the type, and invoke casts both its argument and payload according to that type.
 */
package app.ui.state

import app.device.notification.DeviceNotificationAdapter
import app.device.notification.Message2
import kotlin.jvm.internal.Lambda

/**
 * Either inserts [payload] into a list at [index] or updates the remaining time of an adapter item.
 */
class ListMutator : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * The type is 1 when built with a payload and 2 when built with an adapter.
     */
    val type: Int
    val index: Int
    val payload: Any?

    constructor(index: Int, payload: Any?) : super(1) {
        type = 1
        this.index = index
        this.payload = payload
    }

    constructor(adapter: DeviceNotificationAdapter, index: Int) : super(1) {
        type = 2
        payload = adapter
        this.index = index
    }

    override fun invoke(p1: Any?): Any? = when(type) {
        // Inserts all payload elements starting at index, which shifts the later elements along,
        // and returns the Boolean from addAll.
        1 -> (p1 as MutableList<Any?>).addAll(
            index, payload as Collection<Any?>
        )
        else -> {
            // The argument must be a Number. Its Long value is formatted into the countdown text
            // of the Message2 at index, and then that item is redrawn.
            val value = (p1 as Number).toLong()
            val adapter = payload as DeviceNotificationAdapter
            val msg = adapter.items[index] as Message2
            msg.countdownText = DeviceNotificationAdapter.formatRemainingTime(value, true, adapter.context)
            adapter.notifyItemChanged(index)
            Unit
        }
    }
}
