package imaging

import android.graphics.Bitmap
import java.io.File

/**
 * Writes bitmaps to files.
 */
object BitmapStorage {

    /**
     * Writes the bitmap to the file as a PNG, replacing what the file held.
     */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, file: File) {
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
