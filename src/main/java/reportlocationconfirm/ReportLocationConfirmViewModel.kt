/*
 * Starts with no location and hasWeakWifi false until the screen stores what it read from its
 * arguments.
 */
package reportlocationconfirm

import androidx.lifecycle.ViewModel

/** The report confirmation's (TOP-S07) state: its arguments (kept, as the base fragment clears them once read), whether the reported position came from Wi-Fi. */
class ReportLocationConfirmViewModel : ViewModel() {
    var args = ReportLocationConfirmFragmentArgs(null)
    var hasWeakWifi = false
}
