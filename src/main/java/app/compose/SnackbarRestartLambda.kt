/*
 * Captures every argument of one Snackbars.snackbar call, so that the composition runtime can run
 * it again as a two-argument function taking a Composer and an int.
 */
package app.compose

import graphics.Shape
import kotlin.jvm.internal.Lambda
import runtime.Composer
import pairs.Modifier

class SnackbarRestartLambda(
    val content: Modifier,
    val enabled: Boolean,
    val shape: Shape,
    val color: Long,
    val contentColor: Long,
    val border: Long,
    val elevation: Float,
    val flagsA: Int,
    val flagsB: Int
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    /**
     * Recomposition entry point that runs the snackbar again with the stored arguments.
     */
    override fun invoke(o: Any?, o1: Any?): Any {
        // A first argument that isn't a Composer throws ClassCastException.
        val k = o as Composer
        (o1 as Number).toInt()
        // Setting bit 1 forces recomposition; flagsB is passed through unchanged.
        Snackbars.snackbar(content, enabled, shape, color, contentColor, border, elevation, k, flagsA or 1, flagsB)
        return Unit
    }
}
