/*
 * Wraps Glide. Each request is bound to the view, so it ends when that view's host goes away.
 */
package imaging

import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File

/** Shows pictures kept in the app's files. */
object ImageLoader {

    /** Shows the picture in [file] (a device's profile picture) on [view]. */
    @JvmStatic
    fun loadFile(view: ImageView, file: File) {
        Glide.with(view).load(file).into(view)
    }
}
