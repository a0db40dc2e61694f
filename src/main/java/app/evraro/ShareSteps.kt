package app.evraro

import app.fragment.BaseFragment
import jp.co.oblato.miteneGPS.api.ResponseBase
import retrofit2.Response

/** The presenter the share steps run on: the action range screen's (TOP-S05). */
typealias ShareRangePresenter = actionrange.ActionRangeMapController

/** The share's first step: the progress while the range is saved. */
fun shareStartCoroutine(presenter: ShareRangePresenter) {
    (presenter.view as BaseFragment).sendRequest(null)
}

/** A range that was not saved: the screen's error handling (network error, the error code's dialog). */
fun shareErrorCoroutine(presenter: ShareRangePresenter, response: Response<out ResponseBase>?) {
    (presenter.view as BaseFragment).handleResponse(response)
}
