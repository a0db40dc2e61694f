/*
 * Wraps a DatePicker in an alert dialog and finds the detail fragment by type among its fragment
 * manager's fragments. It registers itself in the detail's state so the detail can close it. The
 * picked day is handed back at local midnight. If no detail is found, the picker opens on today
 * and the choice goes nowhere.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.top.s02.CydeLioFragment

/**
 * The detail's (TOP-S02) day picker (TOP-D05), opened by its date button: a day up to today; the
 * chosen day is shown in the detail (CydeLioFragment.onDateSelected). The detail closes it when
 * a day's data arrives. (The month calendar with the learned action-range days, drawn by the
 * calendar library, is not served; the framework's date picker stands in its place.)
 */
class ActionRangeDateDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val detail = detail()
        val picker = DatePicker(requireContext()).apply {
            id = R.id.date_picker
            // maxDate is the moment of creation, so no future day can be picked.
            maxDate = Date().time
            // Opens on the detail's current date, or on today when the detail or its date is
            // missing.
            val shown = Calendar.getInstance().apply { time = detail?.detailState?.date ?: Date() }
            updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH))
        }
        detail?.detailState?.dateDialog = this
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.TOP_D05_TITLE)
            .setView(picker)
            .setNegativeButton(R.string.TOP_D05_BUTTON1, null)
            .setPositiveButton(R.string.TOP_D05_BUTTON2) { _, _ ->
                val day = Calendar.getInstance().apply {
                    // clear() zeroes every field, including the time, so the result is local
                    // midnight of the picked day. DatePicker's month is 0-based, like Calendar's,
                    // so it passes through unchanged.
                    clear()
                    set(picker.year, picker.month, picker.dayOfMonth)
                }
                // The detail is looked up again at click time rather than reusing the one found at
                // creation.
                detail()?.onDateSelected(day.time)
            }
            .create()
    }

    /** The detail under the dialog, in the same navigation host. */
    private fun detail(): CydeLioFragment? =
        parentFragmentManager.fragments.firstOrNull { it is CydeLioFragment } as CydeLioFragment?
}
