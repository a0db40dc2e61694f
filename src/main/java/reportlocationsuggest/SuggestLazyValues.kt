/*
 * Builds ReportLocationSuggestHandler for its kind on each call and casts the result to
 * ReportLocationSuggestHelper, giving the screen a typed lazy helper. Another result type makes
 * the cast throw.
 */
package reportlocationsuggest

import jp.co.oblato.miteneGPS.function.top.s06.ReportLocationSuggestFragment
import reportlocation.nav.ReportLocationSuggestHandler
import reportlocation.nav.ReportLocationSuggestHelper

/** The weak Wi-Fi hint's (TOP-S06) lazily made helper: ReportLocationSuggestHandler's builder kind, typed. */
class SuggestLazyValues(val fragment: ReportLocationSuggestFragment, val kind: Int) : () -> ReportLocationSuggestHelper {
    override fun invoke(): ReportLocationSuggestHelper = ReportLocationSuggestHandler(fragment, kind).invoke() as ReportLocationSuggestHelper
}
