/*
 * Replaces the label text and redraws, setting no dirty flag.
 */
package app.calendar.setters

object SetLabelText : Function2<CalendarState, String, Unit> {
    override fun invoke(state: CalendarState, text: String) {
        state.labelText = text
        state.invalidate()
    }
}
