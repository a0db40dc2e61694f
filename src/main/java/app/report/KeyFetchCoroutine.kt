/*
 * Passes the id and the autoUpdate string straight to the presenter's useCase.requestWatchUpdate
 * and returns its result.
 */
package app.report

internal suspend fun KeyFetchCoroutine(holder: TelleNexPresenter, geocoderCoordsId:Long, autoUpdate:String) =
    holder.useCase.requestWatchUpdate(
        geocoderCoordsId,
        autoUpdate
    )
