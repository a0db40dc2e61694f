/*
 * Captures the arguments of one StyledContents.Text call so that the call can be repeated later
 * with whatever Composer is supplied. The Int argument of invoke is ignored.
 */
package app.ui.state

import core.StyledContents
import kotlin.jvm.internal.Lambda
import runtime.Composer
import text.Color
import pairs.StyleSet

/**
 * Stores the arguments of [StyledContents.Text] and passes them again on [invoke].
 */
class ComposableUpdater(
    val text: String,
    val style: StyleSet,
    val color: Color,
    val fontSize: Function1<Any?, Unit>,
    val fontStyle: Int,
    val fontFamily: Boolean,
    val letterSpacing: Int,
    val changed: Int,
    val defaults: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Each call passes the stored changed mask with its lowest bit set, so a stored 4 becomes 5,
     * and passes defaults as stored.
     */
    override fun invoke(p1: Composer, p2: Int) = StyledContents.Text(
        text,
        style,
        color,
        fontSize, fontStyle,
        fontFamily, letterSpacing, p1, changed or 1, defaults)
}
