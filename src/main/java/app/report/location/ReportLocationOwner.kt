/*
 * Holds what the report confirmation screen works with and moves on to the place screen, passing
 * the chosen location along as navigation arguments.
 */
package app.report.location

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import app.settings.operationmode.OperationModeHolder
import jp.co.oblato.miteneGPS.db.entity.Location
import jp.co.oblato.miteneGPS.function.top.s07.ReportLocationConfirmFragment
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation

/** The report confirmation's (TOP-S07) helper: [openLocationReport] goes on to pick the real place (TOP-S08). */
class ReportLocationOwner(
    val context: Context,
    val scope: LifecycleCoroutineScope,
    val view: ReportLocationConfirmFragment,
    val repository: ReportLocationRepository,
    val handler: OperationModeHolder
) {
    fun openLocationReport(location: Location) {
        // The location travels as ReportLocationArgs; context, scope, view and repository are not
        // used by this step.
        handler.settings.resumedNavigation(handler.savedState, ReportLocationArgs(location))
    }
}
