/*
 * Copies a Boolean result handed back by the accuracy screen into the weak Wi-Fi hint's view
 * model, then removes it from the saved state.
 */
package results

import androidx.lifecycle.SavedStateHandle
import jp.co.oblato.miteneGPS.function.top.s06.ReportLocationSuggestFragment

/**
 * A result handed back through a back stack entry's saved state. Kind 10: the weak Wi-Fi hint
 * (TOP-S06) takes the location accuracy screen's "weak_wifi_exclusion" (the device's new setting)
 * and clears it, so it is taken once.
 */
class SavedResultHandler(
    val kind: Int,
    val savedStateHandle: SavedStateHandle,
    val fragment: ReportLocationSuggestFragment
) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        // A null value means no result is waiting, so the view model keeps its flag and the key is
        // left alone.
        if (value == null) return
        fragment.suggestViewModel.isWeakWifiExclusion = value
        savedStateHandle.remove<Boolean>("weak_wifi_exclusion")
    }
}
