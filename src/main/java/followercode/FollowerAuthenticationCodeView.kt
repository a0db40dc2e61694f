package followercode

import app.fragment.BaseView
import jp.co.oblato.miteneGPS.api.ResponseBase
import retrofit2.Response

/**
 * The follower authentication code sharing screen as its presenter sees it: the progress shown
 * while a code is issued and the common handling of a failed answer (both given by BaseFragment).
 */
interface FollowerAuthenticationCodeView : BaseView {
    fun sendRequest(message: Int?)
    fun clearState()
    fun handleResponse(response: Response<out ResponseBase>?)
}
