/*
 * Builds the ReportLocationAction for its kind on each call and casts the result to
 * ReportLocationOwner. A result of another type makes the cast throw ClassCastException.
 */
package reportlocationconfirm

import app.report.location.ReportLocationAction
import app.report.location.ReportLocationOwner
import jp.co.oblato.miteneGPS.function.top.s07.ReportLocationConfirmFragment

/** The report confirmation's (TOP-S07) lazily made helper: ReportLocationAction's builder kind, typed. */
class ConfirmLazyValues(val fragment: ReportLocationConfirmFragment, val kind: Int) : () -> ReportLocationOwner {
    override fun invoke(): ReportLocationOwner = ReportLocationAction(fragment, kind).invoke() as ReportLocationOwner
}
