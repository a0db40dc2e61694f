/*
 * Sets the shared path's fill rule, where only value 1 means EVEN_ODD and any other value WINDING,
 * then redraws.
 */
package app.calendar.setters

import android.graphics.Path

object SetFillType : Function2<CalendarState, FillTypeValue, Unit> {
    override fun invoke(state: CalendarState, value: FillTypeValue) {
        state.pathHolder.path.fillType =
            if (value.value == 1) Path.FillType.EVEN_ODD else Path.FillType.WINDING
        state.invalidate()
    }
}
