package lorbevan

import jp.co.oblato.miteneGPS.db.entity.Spot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import share.ShareData
import util.showLoading

suspend fun SpotSaveCoroutine(
    presenter: LorbeVanEditContext,
    spot: Spot,
    shareData: ShareData
) {

    // Loading is shown on the caller's thread; the upload hides it again after the request.
    showLoading(presenter.view)
    withContext(Dispatchers.IO) {
        SpotUploadCoroutine(presenter, spot, shareData)
    }
}
