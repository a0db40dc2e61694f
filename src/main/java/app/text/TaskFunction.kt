/*
 * A no-argument callback whose work is chosen by op, with its inputs kept in the untyped first,
 * second and number fields, which invoke casts back. Op 0 checks text direction and single-line
 * layout, op 1 searches a regex from a start index, op 2 builds a descriptor array, and any other
 * op cancels a stream on a connection. Each dedicated constructor fixes one op, so op 0 and op 2
 * come only from the general constructor.
 */
package app.text

import android.text.BoringLayout
import android.text.TextPaint
import java.io.IOException
import regex.CompiledRegex
import regex.RegexMatch
import schema.Descriptor
import schema.DescriptorKind
import schema.EmptyDescriptorBuilder
import serial.NamedValues
import streams.ResetCode
import streams.StreamConnection
import utils.CoroutineUtils

class TaskFunction : () -> Any? {
    private val op: Int
    private val number: Int
    private val first: Any?
    private val second: Any?

    constructor(number: Int, op: Int, text: CharSequence, second: Any?) {
        this.op = op
        this.number = number
        this.first = text
        this.second = second
    }

    constructor(sr: CompiledRegex, k: CharSequence, start: Int) {
        op = 1
        second = sr
        first = k
        number = start
    }

    constructor(sr: StreamConnection, streamId: Int, requestHeaders: List<*>) {
        op = 3
        first = sr
        number = streamId
        second = requestHeaders
    }

    override fun invoke(): Any? {
        when (op) {
            0 -> {
                val heuristic = TextDirections.heuristicFor(number)
                val pageOracle = first as CharSequence
                val paint = second as TextPaint
                // Right-to-left text gives null; otherwise the result is BoringLayout's metrics,
                // or null when the text doesn't fit one simple line.
                return if (heuristic.isRtl(pageOracle, 0, pageOracle.length)) null
                            else BoringLayout.isBoring(pageOracle, paint, null)
            }
            1 -> {
                val sr = second as CompiledRegex
                val k = first as CharSequence
                val matcher = sr.nativePattern.matcher(k)
                // find(number) resets the matcher and searches from that index, so pattern a on
                // abcabc with start 1 matches at 3.
                return if (!matcher.find(number)) null else RegexMatch(matcher, k)
            }
            2 -> {
                val numberOfPages = arrayOfNulls<Descriptor>(number)
                for (z in 0 until number) {
                    val tileCroppingState = first as String
                    val p = second as NamedValues
                    // Each name is prefixed by the text, so Config with names a and b gives
                    // Config.a and Config.b; names needs at least number entries.
                    numberOfPages[z] = CoroutineUtils.buildDescriptor(
                        "$tileCroppingState.${p.names[z]}",
                        DescriptorKind.OBJECT,
                        emptyArray(),
                        EmptyDescriptorBuilder.INSTANCE
                    )
                }
                return numberOfPages
            }
            else -> {
                val sr = first as StreamConnection
                val requestHeaders = second as List<*>
                try {
                    // If the reset throws, the removal is skipped and the push request stays in
                    // place.
                    sr.writer.resetStream(number, ResetCode.CANCEL)
                    synchronized(sr) { sr.pushRequests.remove(number) }
                } catch (unused: IOException) {
                    // a failed reset is ignored
                }
                return Unit
            }
        }
    }
}
