/*
 * Copy and share read the code from the copy button's label through the root view, so both work
 * from any button in that hierarchy. Issuing runs in the lifecycle scope on the main thread and
 * suspends on each API call.
 */
package followercode

import app.sync.fetchFollowerCode
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.navOptions
import app.device.DeviceRepository
import app.network.ApiClient
import app.settings.operationmode.OperationModeHolder
import app.util.CoroutineUtils
import com.google.android.material.button.MaterialButton
import fenvalio.ActionToFollowerAuthenticationCodeSharing
import jp.co.oblato.miteneGPS.R
import kotlinx.coroutines.launch
import network.ResponseChecker

/**
 * Presenter of the follower authentication code sharing screen: copies or shares the shown code,
 * issues a code, or re-issues it (the old code is deleted first); a new code is shown by opening
 * the screen again with it. The toolbar's complete button closes the screen.
 */
class FollowerAuthenticationCodePresenter(
    private val context: Context,
    private val scope: LifecycleCoroutineScope,
    private val view: FollowerAuthenticationCodeView,
    val repository: DeviceRepository,
    private val actionHandler: OperationModeHolder
) {

    fun onClick(clicked: View) {
        when (clicked.id) {
            R.id.btn_follower_code_copy -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip text is the code as it is currently shown.
                clipboard.setPrimaryClip(ClipData.newPlainText("followerAuthenticationCode", shownCode(clicked)))
            }
            R.id.btn_share -> {
                val send = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.SET_S04_SHARE_TEXT, shownCode(clicked)))
                // The share text is the SET_S04_SHARE_TEXT string with the code formatted in.
                context.startActivity(Intent.createChooser(send, null))
            }
            R.id.btn_reissue -> issue(true)
            R.id.btn_issue -> issue(false)
        }
    }

    fun onMenuItemClick(item: MenuItem) {
        // Any menu item navigates up; the item itself is not checked.
        actionHandler.settings.navigateUp()
    }

    /** The copy button's label is the shown code. */
    private fun shownCode(clicked: View): String =
        clicked.rootView.findViewById<MaterialButton>(R.id.btn_follower_code_copy).text.toString()

    private fun issue(reissue: Boolean) {
        view.sendRequest(null)
        scope.launch {
            // For example, reissue means delete, then create, then navigate, while issue skips the
            // delete. A failed step ends the chain after the common error is shown.
            if (reissue) {
                val deleted = CoroutineUtils.awaitResponse(ApiClient.api.deleteFollowerCode())
                // A null answer counts as a failure, and no new code is requested.
                if (deleted == null || !ResponseChecker.isSuccessful(deleted)) {
                    view.clearState()
                    view.handleResponse(deleted)
                    return@launch
                }
            }
            val response = CoroutineUtils.awaitResponse(ApiClient.api.createFollowerCode())
            // The progress is hidden before the result is checked, so both outcomes end it.
            view.clearState()
            if (response == null || !ResponseChecker.isSuccessful(response)) {
                view.handleResponse(response)
                return@launch
            }
            // Fetch failures become null here.
            view.viewModel.setFollowerCode(runCatching { fetchFollowerCode() }.getOrNull())
            // popUpTo with inclusive removes the current sharing screen, so back does not return
            // to the old code. A successful answer must carry a body, or the !! throws.
            actionHandler.settings.navigate(
                ActionToFollowerAuthenticationCodeSharing(response.body()!!.followerCode),
                navOptions { popUpTo(R.id.nav_follower_authentication_code_sharing) { inclusive = true } }
            )
        }
    }
}
