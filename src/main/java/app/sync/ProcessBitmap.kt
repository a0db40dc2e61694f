/*
 * Runs a MarkerImageLoader over a bitmap in two awaited stages, processing and then saving under
 * saveDate, and returns the loader. Each job is joined first, so saving never starts before
 * processing ends.
 */
package app.sync

import android.graphics.Bitmap
import jp.co.oblato.miteneGPS.common.MiteneGpsApp as DatabaseProvider
import kotlinx.coroutines.CoroutineScope

suspend fun processBitmap(source: Bitmap, saveDate: Long, scope: CoroutineScope): MarkerImageLoader {
    val call2 = DatabaseProvider.app().applicationContext
    val imageLoader = MarkerImageLoader(call2, scope)
    val call4 = imageLoader.processImageAsync(source)
    call4.join()
    val call5 = imageLoader.saveImagesAsync(saveDate)
    call5.join()

    return imageLoader
}
