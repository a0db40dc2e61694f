/*
 * One file-writing helper: the image is compressed into a sibling ".part" file, which is then
 * renamed onto the target path.
 */
package imaging

import android.graphics.Bitmap
import java.io.File

/**
 * Writes bitmaps to files.
 */
object BitmapStorage {

    /**
     * Writes the bitmap to the file as a PNG, replacing what the file held; the whole file appears at
     * once, so a screen reading it meanwhile (the map top's markers) never gets half a picture.
     */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, file: File) {
        val part = File(file.path + ".part")
        // use closes the stream even if compress throws. The quality of 100 has no effect on
        // lossless PNG.
        part.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        part.renameTo(file)
    }
}
