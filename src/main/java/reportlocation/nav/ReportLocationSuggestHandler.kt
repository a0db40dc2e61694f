/*
 * Turns a numeric kind into one action for the report-location-suggest fragment. Kinds 0 to 2
 * navigate to accuracy adjustment, to report confirmation or back, and return Unit, while any
 * other kind builds a ReportLocationSuggestHelper. Navigation reads the fragment's current UI
 * state and goes through the handler held by the fragment's locationAccuracyHelper.
 */
package reportlocation.nav

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.device.DeviceRepository
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation
import app.gps.task.ActionTransitionToAdjustLocationAccuracy
import jp.co.oblato.miteneGPS.function.top.s06.ReportLocationSuggestFragment
import app.settings.operationmode.OperationModeHolder as NavigationHandler
import jp.co.oblato.miteneGPS.util.extension.resumedPopBackStack

class ReportLocationSuggestHandler(
    private val fragment: ReportLocationSuggestFragment,
    private val kind: Int,
) : () -> Any {

    /**
     * Each call with a kind outside 0 to 2 constructs a fresh helper with a new DeviceRepository
     * and NavigationHandler rather than reusing one.
     */
    override operator fun invoke(): Any = when (kind) {
        0, 1, 2 -> {
            switch(fragment)
            Unit
        }
        else -> ReportLocationSuggestHelper(
            fragment.requireContext(),
            fragment.lifecycleScope,
            fragment,
            DeviceRepository(),
            NavigationHandler(fragment.lifecycle, fragment.findNavController()),
        )
    }

    /**
     * Branches on the kind property, not on the fragment argument, and is reached only for kinds 0
     * to 2, so the final branch means kind 2.
     */
    private fun switch(fragment: ReportLocationSuggestFragment) {
        when (kind) {
            // 位置精度調整画面へ遷移
            0 -> {
                // The state is read once, so the device id and the exclusion come from the same
                // snapshot; if either is null, nothing navigates.
                val state = fragment.uiState()
                val deviceId = state.location?.deviceId
                val weakWifiExclusion = state.weakWifiExclusion
                val args = if (deviceId != null && weakWifiExclusion != null) {
                    Pair(deviceId, weakWifiExclusion)
                } else {
                    null
                }
                if (args != null) {
                    val (id, exclusion) = args
                    val handler = fragment.locationAccuracyHelper.value.handler
                    // Variant code 18 uses the fenvalio action. Every other variant uses the local
                    // AdjustLocationAccuracyAction with the same two arguments.
                    val action: NavDirections = when (BuildVariant.current.code) {
                        18 -> ActionTransitionToAdjustLocationAccuracy(id, exclusion)
                        else -> AdjustLocationAccuracyAction(id, exclusion)
                    }
                    handler.navController.resumedNavigation(handler.lifecycle, action)
                }
            }
            // 報告位置確認画面へ遷移
            1 -> {
                val location = fragment.uiState().location
                if (location != null) {
                    val handler = fragment.locationAccuracyHelper.value.handler
                    // With only an else branch, every build variant gets
                    // ReportLocationConfirmAction.
                    val action: NavDirections = when (BuildVariant.current) {
                        else -> ReportLocationConfirmAction(location)
                    }
                    handler.navController.resumedNavigation(handler.lifecycle, action)
                }
            }
            // 前の画面へ戻る
            else -> {
                val handler = fragment.locationAccuracyHelper.value.handler
                handler.navController.resumedPopBackStack(handler.lifecycle)
            }
        }
    }
}
