/*
 * Passes the id and the onFetched flag straight to the presenter's useCase.changeWatchMode and
 * returns its result.
 */
package app.report

internal suspend fun ReportFetchCoroutine(holder: TelleNexPresenter, geocoderCoordsId:Long, onFetched:Boolean) =
    holder.useCase.changeWatchMode(
        geocoderCoordsId,
        onFetched
    )
