/*
 * Adapts the channel's registerSelectForReceive to a three-argument function; the third argument
 * is ignored.
 */
package app.channel

import app.coroutine.select.SelectInstance

internal object RegisterSelectForReceiveFunction : Function3<BufferedChannel<*>, SelectInstance<*>, Any?, Unit> {
    override fun invoke(p1: BufferedChannel<*>, p2: SelectInstance<*>, p3: Any?) {
      p1.registerSelectForReceive(p2)
    }

}
