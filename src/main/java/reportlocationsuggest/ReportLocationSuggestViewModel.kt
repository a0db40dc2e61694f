/*
 * Starts with empty arguments and both flags false. isWeakWifiExclusion can later be overwritten
 * on its own when the accuracy screen hands back a new setting.
 */
package reportlocationsuggest

import androidx.lifecycle.ViewModel

/**
 * The weak Wi-Fi hint's (TOP-S06) state: its arguments (the reported position, the device's weak
 * Wi-Fi setting; the base fragment clears the arguments once read), whether the position came from
 * Wi-Fi and whether weak Wi-Fi is already excluded.
 */
class ReportLocationSuggestViewModel : ViewModel() {
    var state = ReportLocationSuggestFragmentArgs(null, null)
    var hasWeakWifi = false
    var isWeakWifiExclusion = false
}
