/*
 * Draws the source bitmap into a new fixed-size bitmap masked by a circle, then hands the result
 * and the dependencies to SaveProfileImage on the main dispatcher.
 */
package app.profile.crop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CircleCropTask(
    sourceBitmap: Bitmap,
    dependencies: TrimmingDependencies,
) {
    private val source: Bitmap

    private val sink: TrimmingDependencies

    init {
        source = sourceBitmap
        sink = dependencies
    }

    // Clips the source into a 336x336 circle and passes the result on in the main thread.
    suspend fun run() {
        val bitmap = Bitmap.createBitmap(336, 336, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            setAntiAlias(true)
        }
        paint.color = Color.argb(255, 255, 255, 255)
        // Clearing to fully transparent keeps every pixel outside the circle transparent in the
        // result.
        canvas.drawARGB(0x0, 0x0, 0x0, 0x0)
        canvas.drawCircle(168.0f, 168.0f, 168.0f, paint)
        // With SRC_IN, the next draw keeps source pixels only where the opaque circle was drawn,
        // so the circle acts as the mask.
        paint.xfermode = (PorterDuffXfermode(PorterDuff.Mode.SRC_IN) as android.graphics.Xfermode?)
        // The whole source is scaled to 336x336 without keeping its aspect ratio, so a non-square
        // source is stretched.
        canvas.drawBitmap(source, Rect(0, 0, source.width, source.height), Rect(0, 0, 336, 336), paint)
        withContext(Dispatchers.Main, SaveProfileImage(bitmap, sink, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
