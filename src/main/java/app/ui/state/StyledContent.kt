/*
 * Captures the arguments of one of two styled content calls so that either call can be repeated
 * with a new Composer. The public constructor that is used sets the private type code to 0 or 1.
 * The two constructors differ in parameter order and in whether extra is a map or a second
 * callback. invoke forwards to invoke1, which casts extra back according to type.
 */
package app.ui.state

import core.StyledContents
import kotlin.jvm.internal.Lambda
import runtime.Composer
import text.Color
import text.Colors
import pairs.StyleSet

/**
 * Stores the arguments of a styled content call and passes them again on [invoke].
 */
class StyledContent private constructor(
	val type: Int,
	val colors: Colors,
	val typography: StyleSet,
	val shapes: Color,
	val onUpdate: Function1<Any?, Unit>,
	val count: Int,
	val enabled: Boolean,
	val limit: Int,
	val extra: Any?,
	val changed: Int,
	val defaults: Int) : Lambda<Unit>(2),
	Function2<Composer, Int, Unit> {

	/**
	 * Calls [StyledContents.StyledContent] with a map as last argument.
	 */
	constructor(
		colors: Colors,
		typography: StyleSet,
		shapes: Color,
		onUpdate: Function1<Any?, Unit>,
		count: Int,
		enabled: Boolean,
		limit: Int,
		extra: Map<Any?, Any?>,
		changed: Int,
		defaults: Int
	) : this(
		0, colors, typography, shapes, onUpdate, count, enabled, limit, extra, changed, defaults)

	/**
	 * Calls [AltContents.StyledContentAlt] with a second callback as last argument.
	 */
	constructor(
		colors: Colors,
		typography: StyleSet,
		shapes: Color,
		enabled: Boolean,
		count: Int,
		limit: Int,
		onUpdate: Function1<Any?, Unit>,
		extra: Function1<Any?, Unit>,
		changed: Int,
		defaults: Int
	) : this(
		1, colors, typography, shapes, onUpdate, count, enabled, limit, extra, changed, defaults)

	/**
	 * p10 is passed on, but invoke1 never reads it.
	 */
	override fun invoke(p9: Composer, p10: Int) = this.invoke1(p9, p10)

	/**
	 * Both branches pass the stored changed mask with its lowest bit set, so 6 becomes 7, and pass
	 * defaults as stored. Type 1 places enabled, count and limit before onUpdate.
	 */
	fun invoke1(p9: Composer, p10: Int) = when(type) {
		0 -> StyledContents.StyledContent(
			colors,
			typography,
			shapes,
			onUpdate, count, enabled, limit, extra as Map<Any?, Any?>,
			p9, changed or 1, defaults
		)
		else -> AltContents.StyledContentAlt(
			colors,
			typography,
			shapes,
			enabled, count, limit, onUpdate, extra as Function1<Any?, Unit>,
			p9, changed or 1, defaults
		)
	}
}
