/*
 * Holds the date picker's state across configuration changes: a time value, the selected calendar,
 * a date and a list of days.
 */
package app.dialog;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class DatePickerViewModel extends ViewModel {
    public Long timeMillis;
    public Calendar selected;
    public Date date;
    public List days;

    /**
     * Throws UninitializedPropertyAccessException if selected has not been assigned yet.
     */
    public final Calendar getSelected() {
        Calendar selected = this.selected;
        if (selected == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selected");
            throw null;
        }
        return selected;
    }
}
