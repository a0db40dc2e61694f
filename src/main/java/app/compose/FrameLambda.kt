/*
 * Replays a divider call: invoke casts its first argument to Composer and passes it with the
 * stored values to Widgets.divider, setting the lowest bit of modifierFlags.
 */
package app.compose

import kotlin.jvm.internal.Lambda
import runtime.Composer
import pairs.Modifier
import widgets.Widgets

class FrameLambda(val content: Modifier, val duration: Long, val width: Float, val height: Float, val modifierFlags: Int, val changedFlags: Int) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override fun invoke(o: Any?, o1: Any?): Any {
        val k = o as Composer
        (o1 as Number).toInt()
        Widgets.divider(content, duration, width, height, k, modifierFlags or 1, changedFlags)
        return Unit
    }
}
