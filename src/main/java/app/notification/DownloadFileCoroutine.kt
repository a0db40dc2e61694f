/*
 * Downloads a URL into a file and reports the outcome by launching a follow-up on the main
 * dispatcher of the loader's scope. A successful response creates the file and copies the body
 * into it. A null or 403 response is reported as rejected, and any other unsuccessful response
 * returns with no report.
 */
package app.notification

import com.prolificinteractive.materialcalendarview.l_2
import app.network.ApiClient
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.CoroutineUtils

suspend fun DownloadFileCoroutine(
    audioFileLoader: AudioFileLoader,
    url: String,
    output: File,
    onToast: (File) -> Unit
) {
    val api = ApiClient.api

    val response = CoroutineUtils.await(api.fetchUrl(url))
    if (response != null && response.code() != 403) {
        if (response.isSuccessful) {
            try {
                output.createNewFile()
            } catch (e: IOException) {
                // When the file can't be created, the body is never read; this reports the failure
                // and returns.
                audioFileLoader.scope.launch(Dispatchers.Main) {
                    CreateFileFailedCoroutine(audioFileLoader)
                }
                return
            }

            val body = response.body()
            try {
                body?.source()?.inputStream()?.let { source ->
                    source.use {
                        output.outputStream().use { out ->
                            l_2.M(source, out)
                        }
                    }
                }
            } catch (e: IOException) {
                // The partly written file is removed before rethrowing, so no completion step is
                // launched for it.
                output.delete()
                throw e
            }

            audioFileLoader.scope.launch(Dispatchers.Main) {
                DownloadCompleteCoroutine(audioFileLoader, output, onToast)
            }
        }
        return
    }

    // No response or access denied
    audioFileLoader.scope.launch(Dispatchers.Main) {
        DownloadRejectedCoroutine(audioFileLoader, response)
    }
}
