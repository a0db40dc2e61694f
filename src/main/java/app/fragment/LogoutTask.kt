/*
 * Clears the signed-in state on logout. It dismisses the owner's open dialogs on the main thread
 * and empties the app database and the DataStore. It deletes cached files, the profile and marker
 * folders and the token file, then resets the view model. Finally it removes the login keys from
 * preferences, cancels notifications and calls back on the main thread.
 */
package app.fragment

import android.app.NotificationManager
import android.content.Context
import androidx.core.content.edit
import app.amplify.observe.DataStoreManager
import app.sync.AppPreferences
import java.io.File
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LogoutTask(
    private val owner: BaseFragment,
    private val callback: () -> Unit
) {
    /**
     * Must be called from a coroutine; only the dialog dismissal and the callback switch to the
     * main dispatcher, so every other step runs on the caller's dispatcher.
     */
    suspend fun run() {
        withContext(Dispatchers.Main) {
            owner.viewModel.dialog?.dismiss()
            // dismissAllowingStateLoss does not throw when the fragment's state has already been
            // saved.
            owner.viewModel.dialogFragment?.dismissAllowingStateLoss()
        }

        MiteneGpsApp.database.clearAllTables()
        // The DataStore's local store (messages, read checkpoints) goes with it.
        DataStoreManager.clearDataStore {}

        // requireContext throws if the fragment is no longer attached, so the owner must still be
        // attached at this point.
        val context = owner.requireContext()

        // キャッシュと保存済みファイルを削除する
        context.cacheDir?.let { dir ->
            dir.absolutePath?.let { path ->
                File(path).listFiles()?.forEach { file ->
                    file.deleteRecursively()
                }
            }
        }

        // getExternalFilesDir returns null when external storage is unavailable, and the safe call
        // then skips the delete.
        context.getExternalFilesDir("profile")?.deleteRecursively()

        context.getExternalFilesDir("marker")?.deleteRecursively()

        File(context.filesDir, ".token").takeIf { it.exists() }?.delete()

        owner.viewModel.reset()

        // ログイン情報を消去する
        AppPreferences.getInstance().preferences.edit {
            remove("token")
            remove("uuid")
            remove("fcm_token_registered")
            remove("displayed_information_datetime")
            // The status is stored as the enum's ordinal, so any reader must decode it with the
            // same LoginStatus ordering.
            putInt("login_status", LoginStatus.Logout.ordinal)
            remove("user_id")
            putInt("voice_message_notification_status", 0)
        }

        val notificationManager = owner.requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()

        withContext(Dispatchers.Main) {
            // Runs only after every cleanup step above has finished.
            callback()
        }
    }
}
