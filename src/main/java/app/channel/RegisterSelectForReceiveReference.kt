/*
 * Registers the select instance p2 for receiving on channel p1 as a three-argument function,
 * ignoring p3.
 */
package app.channel

import app.coroutine.select.SelectInstance

internal object RegisterSelectForReceiveReference: Function3<BufferedChannel<*>, SelectInstance<*>, Any?, Unit> {
  override fun invoke(p1: BufferedChannel<*>, p2: SelectInstance<*>, p3: Any?) {
    p1.registerSelectForReceive(p2)
  }
}
