/*
 * Changes the header width; an equal value skips the dirty flag and the redraw.
 */
package app.calendar.setters

object SetHeaderWidth : Function2<CalendarState, Float, Unit> {
    override fun invoke(state: CalendarState, value: Float) {
        if (state.headerWidth != value) {
            state.headerWidth = value
            state.dirty = true
            state.invalidate()
        }
    }
}
