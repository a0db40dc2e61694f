/*
 * Stores a new decorator list, flags it for rebuild and requests a redraw.
 */
package app.calendar.setters

object SetDecorators : Function2<CalendarState, List<*>, Unit> {
    override fun invoke(state: CalendarState, decorators: List<*>) {
        state.decorators = decorators
        state.decoratorsDirty = true
        state.invalidate()
    }
}
