/*
 * Contract that the sharing screen's presenter calls. sendRequest shows the progress, with the
 * presenter passing null as the message; clearState hides it; handleResponse handles a failed or
 * null answer.
 */
package followercode

import app.device2.ShareData
import app.fragment.BaseView
import jp.co.oblato.miteneGPS.api.ResponseBase
import retrofit2.Response

/**
 * The follower authentication code sharing screen as its presenter sees it: the progress shown
 * while a code is issued and the common handling of a failed answer (both given by BaseFragment).
 */
interface FollowerAuthenticationCodeView : BaseView {
    /** The activity's shared data, which keeps the account's valid code for the screens that open this one. */
    val viewModel: ShareData
    fun sendRequest(message: Int?)
    fun clearState()
    fun handleResponse(response: Response<out ResponseBase>?)
}
