/*
 * Wraps the kind-driven ReportLocationLambda in a typed function, so a lazy property gets
 * ReportLocationDependencies directly. Any other result type makes the cast throw
 * ClassCastException.
 */
package reportlocation

import app.reportlocation.ReportLocationDependencies
import app.reportlocation.ReportLocationLambda
import jp.co.oblato.miteneGPS.function.top.s08.ReportLocationFragment

/** The report place screen's (TOP-S08) lazily made presenter: ReportLocationLambda's builder kind, typed. */
class ReportLocationProviders(val fragment: ReportLocationFragment, val kind: Int) : () -> ReportLocationDependencies {
    override fun invoke(): ReportLocationDependencies = ReportLocationLambda(fragment, kind).invoke() as ReportLocationDependencies
}
