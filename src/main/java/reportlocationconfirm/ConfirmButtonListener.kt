/*
 * Each click builds a fresh ReportLocationAction for the listener's fixed kind and runs it inside
 * the fragment's acquireAndRun rather than directly.
 */
package reportlocationconfirm

import android.view.View
import app.report.location.ReportLocationAction
import jp.co.oblato.miteneGPS.function.top.s07.ReportLocationConfirmFragment

/** The report confirmation's (TOP-S07) buttons: 0 report (pick the real place), 1 cancel (ReportLocationAction's kinds). */
class ConfirmButtonListener(val fragment: ReportLocationConfirmFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.acquireAndRun { ReportLocationAction(fragment, kind).invoke() }
    }
}
