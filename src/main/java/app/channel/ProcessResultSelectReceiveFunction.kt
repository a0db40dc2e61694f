/*
 * Unwraps a select receive result, throwing the channel's receive exception when it is the
 * CHANNEL_CLOSED marker.
 */
package app.channel

internal object ProcessResultSelectReceiveFunction : Function3<BufferedChannel<*>, Any?, Any?, Any?> {
    override fun invoke(p1: BufferedChannel<*>, p2: Any?, p3: Any?): Any? {
        if (p3 === CHANNEL_CLOSED) throw p1.receiveException() else return p3
    }

}
