/*
 * Calls sendRequest on the presenter's view as a BaseFragment, then runs the spot upload on the IO
 * dispatcher and suspends until it ends.
 */
package lorbevan

import jp.co.oblato.miteneGPS.db.entity.Spot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.device2.ShareData
import app.fragment.BaseFragment

suspend fun SpotSaveCoroutine(
    presenter: LorbeVanEditContext,
    spot: Spot,
    shareData: ShareData
) {

    (presenter.view as BaseFragment).sendRequest(null)
    withContext(Dispatchers.IO) {
        SpotUploadCoroutine(presenter, spot, shareData)
    }
}
