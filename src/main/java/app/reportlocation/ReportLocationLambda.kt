/*
 * One Function0 whose action is chosen by index. Index 0 opens the Places autocomplete screen and
 * returns Unit. Any other index builds a new ReportLocationDependencies for the fragment. Both
 * branches call requireContext, so they must run while the fragment is attached.
 */
package app.reportlocation

import android.view.ContextThemeWrapper
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import app.settings.operationmode.OperationModeHolder as DeviceActionHandler
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.top.s08.ReportLocationFragment
import androidx.navigation.fragment.NavHostFragment

class ReportLocationLambda(
    val fragment: ReportLocationFragment,
    val index: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                // The picked place is not returned here. It reaches whatever callback
                // addressSearchLauncher was registered with. The request asks only for LAT_LNG,
                // limits results to country "jp" and runs in full-screen mode.
                fragment.addressSearchLauncher.launch(
                        Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.FULLSCREEN,
                            listOf(Place.Field.LAT_LNG)
                        ).setCountry("jp").setHint(fragment.getString(R.string.SET_S26_3))
                            .build(
                                ContextThemeWrapper(
                                    fragment.requireContext(),
                                    R.style.AppTheme_AppBarOverlay
                                )
                            )
                    )
                return Unit
            }

            else -> {
                // Each call creates a fresh ReportLocationState, so state is not shared between
                // calls of this branch.
                return ReportLocationDependencies(
                    fragment.requireContext(),
                    fragment.lifecycleScope,
                    fragment,
                    ReportLocationState(),
                    DeviceActionHandler(fragment.lifecycle, NavHostFragment.findNavController(fragment))
                )
            }
        }
    }
}
