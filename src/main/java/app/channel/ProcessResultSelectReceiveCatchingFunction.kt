/*
 * Turns a select receive result into a ChannelResult: the CHANNEL_CLOSED marker becomes closed
 * with the channel's close cause, anything else success.
 */
package app.channel

internal object ProcessResultSelectReceiveCatchingFunction : Function3<BufferedChannel<*>, Any?, Any?, ChannelResult<*>> {
  override fun invoke(p1: BufferedChannel<*>, p2: Any?, p3: Any?): ChannelResult<*> {
      @Suppress("INVISIBLE_MEMBER") return if (p3 === CHANNEL_CLOSED) ChannelResult.closed<Any?>(p1.closeCause()) else ChannelResult.success(p3)
  }
}
