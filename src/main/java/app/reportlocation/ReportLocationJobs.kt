package app.reportlocation

import jp.co.oblato.miteneGPS.api.ResponseBase
import retrofit2.Response

/** The report's answer on the screen (ShowReportLocationErrorAction's body). */
suspend fun showReportLocationError(dependencies: ReportLocationDependencies, response: Response<ResponseBase>?) {
    ShowReportLocationErrorAction(dependencies, response, null).invokeSuspend(Unit)
}
