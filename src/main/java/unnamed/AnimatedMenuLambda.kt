/*
 * Stores the arguments of one AnimatedMenu.Content call so the call can be replayed. Invoking it
 * with a composer and an unused changed count repeats the call with the stored values and returns
 * Unit.
 */
package unnamed

import app.ui.state.AnimatedMenu

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import eh.Unit as UnitResult

import h2.PopupProperties

import i0.Composer

import ph.Lambda0
import ph.Lambda2

import u0.Modifier

class AnimatedMenuLambda(
    private val enabled: Boolean,
    private val size: Int,
    private val shape: Lambda0?,
    private val modifier: Modifier?,
    private val timeout: Long,
    private val state: PopupProperties?,
    private val onClick: Function1<Any?, Any?>?,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Any?>(2), Lambda2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Bit 0 is set on the stored changed flags before the call, so 6 becomes 7.
        AnimatedMenu.Content(enabled, size, shape, modifier, timeout, state, onClick, composer, changedFlags or 1, defaultFlags)
        return UnitResult.INSTANCE
    }
}
