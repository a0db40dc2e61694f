/*
 * Works between the message history fragment and its data: loads go through the fragment, the read
 * checkpoint is saved locally and then sent, voice files are downloaded into the cache, and the
 * recording is uploaded. Network and storage work runs on the IO dispatcher of the lifecycle
 * scope, and every result that touches the fragment is switched back to the main thread. Failures
 * are logged or shown, not thrown.
 */
package notificationhistory

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import app.notification.UpdateReadCheckPointCoroutine
import app.notification.loadFollowers
import app.settings.operationmode.OperationModeHolder
import com.amplifyframework.datastore.generated.model.ReadCheckPoint
import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.util.Base64
import app.network.ApiClient
import app.notification.RecordState
import app.sync.AppPreferences
import java.io.File
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.api.param.UploadVoiceMessage
import network.ResponseChecker

/**
 * Presenter of the message history (TOP-S11): loads the device's messages, read checkpoints and
 * followers from the DataStore's local store into [view], and saves the user's read checkpoint
 * (local store and the backend's updateReadCheckPoint); [navigator] moves on.
 */
class NotificationHistoryPresenter(
    @JvmField val context: Context,
    @JvmField val scope: LifecycleCoroutineScope,
    @JvmField val view: NotificationHistoryFragment,
    @JvmField val repository: NotificationHistoryRepository,
    @JvmField val navigator: OperationModeHolder
) {
    /** Fills the screen's lists from the local store (when the observed lists had none yet). */
    suspend fun loadNotifications() {
        // A failure is logged and swallowed, so the caller carries on as if loading had finished.
        runCatching { view.loadFollowers() }.onFailure { Log.e(TAG, "Could not load the messages", it) }
    }

    /** Marks the messages read up to [checkPoint]'s read date. */
    fun saveReadCheckPoint(checkPoint: ReadCheckPoint) {
        scope.launch(Dispatchers.IO) {
            // Each step is wrapped on its own, so a failed local save does not stop the checkpoint
            // from being sent.
            runCatching { repository.save(checkPoint) }.onFailure { Log.e(TAG, "Could not save the read checkpoint", it) }
            runCatching { UpdateReadCheckPointCoroutine(this@NotificationHistoryPresenter, checkPoint) }
                .onFailure { Log.e(TAG, "Could not send the read checkpoint", it) }
        }
    }

    /**
     * The voice message file [id] of device [deviceId] (cached as cacheDir/deviceId/id.wav), fetched
     * from [url] when it isn't there yet; [callback] gets it on the main thread.
     */
    fun downloadAudio(id: String, url: String, deviceId: Long, callback: (File) -> Unit) {
        // The directory is made on the calling thread; a file that already exists with some bytes
        // is reused without a request.
        val file = File(File(context.cacheDir, deviceId.toString()).apply { mkdirs() }, "$id.wav")
        scope.launch(Dispatchers.IO) {
            if (!file.exists() || file.length() <= 0) {
                // A thrown call, an HTTP error and an empty body all end as null here.
                val body = runCatching { ApiClient.api.fetchUrl(url).execute() }.getOrNull()?.takeIf { it.isSuccessful }?.body()
                if (body == null) {
                    // The user is told on the main thread, and callback is not called.
                    withContext(Dispatchers.Main) { view.showMessageDialog(false) }
                    return@launch
                }
                // A copy cut off partway leaves no truncated file behind to be played later.
                if (runCatching { body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } } }.isFailure) {
                    file.delete()
                    withContext(Dispatchers.Main) { view.showMessageDialog(false) }
                    return@launch
                }
            }
            // This is reached both for a cached file and for a fresh download.
            withContext(Dispatchers.Main) { callback(file) }
        }
    }

    /**
     * Sends the recorded voice message (uploadVoiceMessage: the audio, its length and the voice
     * alert sound chosen in TOP_D22) to the screen's device; a failed answer goes to the common error
     * handling (TOP_S11_MESSAGE2 is the voice message that can't be played).
     */
    fun sendVoice() {
        val device = view.historyViewModel.device ?: return
        val file = view.recordingFile ?: return
        val length = view.playTime
        // Nothing is sent without a device, a file or a positive length.
        if (length <= 0) return
        // When no choice is stored, 0 is sent, which is the ordinal of OFF.
        val sound = AppPreferences.getInstance().preferences.getInt("voice_message_notification_status", 0)
        view.sendRequest(R.string.TOP_S11_13)
        scope.launch(Dispatchers.IO) {
            val response = runCatching {
                // The whole file is read into memory and sent as one Base64 string without line
                // breaks.
                val data = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
                ApiClient.api.uploadVoiceMessage(UploadVoiceMessage.Request(data, device.deviceId.toInt(), sound, length)).execute()
            }.getOrNull()
            // A thrown call leaves response null, which counts as not sent.
            val sent = response != null && ResponseChecker.isSuccessful(response)
            withContext(Dispatchers.Main) {
                // clearState runs for both outcomes, before either branch.
                view.clearState()
                if (sent) {
                    file.delete()
                    view.recordingFile = null
                    view.playTime = 0
                    // After a successful send, the file and its length are dropped and the
                    // recorder is ready for a new message.
                    view.historyViewModel.updateState(RecordState.REC_ENABLE)
                } else {
                    // The failed response, which may be null, goes to the fragment's
                    // handleResponse.
                    view.handleResponse(response)
                }
            }
        }
    }

    companion object {
        private const val TAG = "NotificationHistory"
    }
}
