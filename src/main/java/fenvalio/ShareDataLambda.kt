/*
 * Suspend step that offers the follower code for sharing as plain text through the system chooser.
 */
package fenvalio

import android.content.Intent
import app.device2.ShareData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shares the follower code kept in [shareData] through the apps that can send text.
 */
class ShareDataLambda(
    private val presenter: FenvaLioPresenter,
    private val shareData: ShareData,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no follower code, or one whose code is null, nothing is shown.
        val code = shareData.followerCode?.code ?: return
        withContext(Dispatchers.Main) {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, code)
            // The chooser is started on the main thread from the presenter's context, and its
            // title is null.
            presenter.context.startActivity(Intent.createChooser(send, null))
        }
    }
}
