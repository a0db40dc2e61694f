/*
 * Exposes two report-screen action bodies as plain suspend calls: each builds its action with a
 * null continuation and runs the body with Unit as the resumed value, on the caller's dispatcher.
 */
package app.reportlocation

import jp.co.oblato.miteneGPS.api.ResponseBase
import jp.co.oblato.miteneGPS.db.entity.Location
import retrofit2.Response

/** The report's answer on the screen (ShowReportLocationErrorAction's body). */
suspend fun showReportLocationError(dependencies: ReportLocationDependencies, response: Response<ResponseBase>?) {
    ShowReportLocationErrorAction(dependencies, response, null).invokeSuspend(Unit)
}

/** The day's route round the reported position (DrawLocationRouteAction's body). */
suspend fun drawLocationRoute(dependencies: ReportLocationDependencies, locations: List<Location>?) {
    DrawLocationRouteAction(dependencies, locations, null).invokeSuspend(Unit)
}
