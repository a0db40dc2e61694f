/*
 * Zero-argument action bound to ReportLocationConfirmFragment, with a result that depends on mode.
 * Mode 0 opens the location report for the navigation argument's location, mode 1 pops back to the
 * positioning information destination, and any other mode builds a new ReportLocationOwner. Modes
 * 0 and 1 return Unit and the last returns the owner, which is why the return type is Any.
 */
package app.report.location

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.settings.operationmode.OperationModeHolder as DeviceActionHandler
import jp.co.oblato.miteneGPS.util.extension.resumedPopBackStack
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.top.s07.ReportLocationConfirmFragment

class ReportLocationAction(
    private val fragment: ReportLocationConfirmFragment,
    private val mode: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val flag = ReportLocationConfirmFragment.DEFAULT_FLAG
                val location = fragment.navArgs.value
                    .location
                // If the arguments carry no location, mode 0 does nothing.
                if (location != null) {
                    fragment.locationAccuracyHelper.value.openLocationReport(
                        location
                    )
                }
                Unit
            }
            1 -> {
                val helper = fragment.locationAccuracyHelper.value
                // The nav controller and lifecycle come from the helper's handler, not from the
                // fragment itself.
                helper.handler.navController.resumedPopBackStack(
                    helper.handler.lifecycle,
                    R.id.nav_positioning_information,
                    false
                )
                Unit
            }
            else -> {
                val requireContext = fragment.requireContext()
                val scope = fragment.lifecycleScope
                val reportLocationRepository = ReportLocationRepository()
                val lifecycle = fragment.getLifecycle()
                val navController = fragment.findNavController()
                // Each call creates a new repository and operation-mode holder. The owner gets the
                // fragment's context, lifecycle scope and navigation controller.
                ReportLocationOwner(
                    requireContext,
                    scope,
                    fragment,
                    reportLocationRepository,
                    DeviceActionHandler(lifecycle, navController)
                )
            }
        }
    }
}
