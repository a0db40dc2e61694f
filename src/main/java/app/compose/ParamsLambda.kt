/*
 * Replays a button call: invoke casts its first argument to Composer and passes the twelve stored
 * values to Widgets.button in declaration order, with the lowest bit of flags set.
 */
package app.compose

import border.BorderStroke
import graphics.Shape
import interaction.InteractionSource
import kotlin.jvm.internal.Lambda
import layout.PaddingValues
import runtime.Composer
import pairs.Modifier
import widgets.Widgets

/**
 * Fields reach Widgets.button by position, so their order here must match that call's parameter
 * order.
 */
class ParamsLambda(
    val onClick: Function0<Any?>,
    val modifier: Modifier,
    val enabled: Boolean,
    val colors: InteractionSource,
    val shape: ButtonElevation,
    val interactionSource: Shape,
    val textStyle: BorderStroke,
    val telleNexState: TelleNexAdapterState,
    val scope: PaddingValues,
    val content: Function3<Any?, Any?, Any?, Any?>,
    val flags: Int,
    val changedFlags: Int
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override fun invoke(o: Any?, o1: Any?): Any {
        val k = o as Composer
        (o1 as Number).toInt()
        Widgets.button(onClick, modifier, enabled, colors, shape, interactionSource, textStyle, telleNexState, scope, content, k, flags or 1, changedFlags)
        return Unit
    }
}
