/*
 * Reloads the user's info and then the share status on whatever dispatcher it is launched with
 * (SettingActionRunner uses IO), handing each outcome back to the main thread. A missing or
 * unsuccessful user info response goes to UserInfoFailureTask and ends the task before share
 * status is requested. Otherwise the shared data is updated first. The share status response then
 * goes to ShareDataResultTask with the device, whatever its outcome.
 */
package app.gps.task

import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.hasSucceeded
import app.device2.ShareData

class RefreshShareDataTask(
    private val presenter: GpsIndividualSettingPresenter,
    private val shareData: ShareData,
    private val device: GpsDevice,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val userInfoResponse = presenter.repository.fetchUserInfo()
        if (userInfoResponse == null || !userInfoResponse.hasSucceeded()) {
            presenter.scope.launch(
                Dispatchers.Main,
                block = UserInfoFailureTask(presenter, userInfoResponse)
            )
            return
        }
        val userInfo = userInfoResponse.body()
        if (userInfo != null) {
            shareData.update(userInfo)
        }
        val response = presenter.repository.fetchShareStatus()
        presenter.scope.launch(
            Dispatchers.Main,
            block = ShareDataResultTask(response, presenter, device)
        )
    }
}
