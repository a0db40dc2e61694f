/*
 * Uploads an audio file as a voice message. The whole file is read into memory, Base64-encoded and
 * sent with userId, duration and deviceId, then UploadCompleteCoroutine runs on the main
 * dispatcher with the response.
 */
package app.notification

import android.util.Base64
import com.prolificinteractive.materialcalendarview.l_2
import java.io.ByteArrayOutputStream
import app.network.ApiClient
import java.io.File
import jp.co.oblato.miteneGPS.api.param.UploadVoiceMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.CoroutineUtils

suspend fun UploadVoiceCoroutine(
    file: File,
    audioFileLoader: AudioFileLoader,
    userId: Int,
    duration: Int,
    deviceId: Int,
    onExit: () -> Unit
) {
    val outputStream = ByteArrayOutputStream()
    file.inputStream().use { inputStream ->
        l_2.M(inputStream, outputStream)
    }

    // Every 3 bytes become 4 characters, so a 300-byte file gives 400 characters plus the line
    // breaks that Base64.DEFAULT inserts.
    val data = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)

    val api = ApiClient.api

    val response = CoroutineUtils.await(
        api.uploadVoiceMessage(
            UploadVoiceMessage.Request(
                data, userId, duration, deviceId
            )
        )
    )
    audioFileLoader.scope.launch(Dispatchers.Main) {
        UploadCompleteCoroutine(audioFileLoader, response, onExit, userId, file)
    }
}
