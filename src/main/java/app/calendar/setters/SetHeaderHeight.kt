/*
 * Changes the header height, marking layout dirty and redrawing only on a new value; NaN always
 * counts as new.
 */
package app.calendar.setters

object SetHeaderHeight : Function2<CalendarState, Float, Unit> {
    override fun invoke(state: CalendarState, value: Float) {
        if (state.headerHeight != value) {
            state.headerHeight = value
            state.dirty = true
            state.invalidate()
        }
    }
}
