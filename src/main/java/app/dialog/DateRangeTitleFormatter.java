/*
 * Builds the calendar title text for a date range dialog from a string resource, using the owning
 * dialog to look up the string.
 */
package app.dialog;

import androidx.fragment.app.Fragment;

import com.prolificinteractive.materialcalendarview.b_2;
import com.prolificinteractive.materialcalendarview.u_2;
import com.prolificinteractive.materialcalendarview.v_2;

import jp.co.oblato.miteneGPS.R;

import app.calendar.TitleFormatterHost;

public final class DateRangeTitleFormatter implements TitleFormatterHost, v_2, u_2 {
    public final ActionRangeDateDialog fragment;

    public DateRangeTitleFormatter(ActionRangeDateDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final CharSequence b(b_2 day) {
        Fragment fragment = this.fragment;
        // Formats TOP_D05_3 with day.c.c and day.c.d, in that order, as its two arguments.
        return fragment.getString(R.string.TOP_D05_3, Integer.valueOf(day.c.c), Integer.valueOf(day.c.d));
    }
}
