/*
 * Builds a ChannelSegment from the Long p1 and the segment p2, reusing p2's channel and passing 0.
 */
package app.channel

internal object CreateSegmentFunction : Function2<Long, ChannelSegment<Any?>, ChannelSegment<Any?>> {
    override fun invoke(p1: Long, p2: ChannelSegment<Any?>): ChannelSegment<Any?> {
      return ChannelSegment(p1, p2, p2.channel, 0)
    }

}
