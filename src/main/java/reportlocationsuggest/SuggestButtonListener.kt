/*
 * Each click builds a fresh ReportLocationSuggestHandler for the listener's fixed kind and invokes
 * it inside the fragment's acquireAndRun.
 */
package reportlocationsuggest

import android.view.View
import jp.co.oblato.miteneGPS.function.top.s06.ReportLocationSuggestFragment
import reportlocation.nav.ReportLocationSuggestHandler

/** The weak Wi-Fi hint's (TOP-S06) buttons: 0 adjust the location accuracy, 1 report anyway, 2 cancel (ReportLocationSuggestHandler's kinds). */
class SuggestButtonListener(val fragment: ReportLocationSuggestFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.acquireAndRun { ReportLocationSuggestHandler(fragment, kind).invoke() }
    }
}
