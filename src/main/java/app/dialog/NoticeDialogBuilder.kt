package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * The app's notice dialog, named by its screen-design id (e.g. "TOP_D10"): like [SelectionDialog],
 * with an image above the message when the image layout is used.
 */
class NoticeDialogBuilder(private val context: Context, val dialogId: String) {

    private val builder = AlertDialog.Builder(context)

    @DrawableRes
    private var image = 0

    private var imageLayout = false

    fun setImage(@DrawableRes image: Int) = apply { this.image = image }

    /** The dialog's own parameters that callers set directly (its dismiss listener). */
    class Params {
        @JvmField
        var onDismissListener: DialogInterface.OnDismissListener? = null
    }

    @JvmField
    val params = Params()

    /** An icon beside the title. */
    fun setIcon(@DrawableRes icon: Int) = apply { builder.setIcon(icon) }

    /** The dialog closes only by its buttons (not by back or a tap outside). */
    fun setCancelable() = apply { builder.setCancelable(false) }

    /** Shows the image set by [setImage] above the message. */
    fun useImageLayout() = apply { imageLayout = true }

    fun setTitle(@StringRes title: Int) = apply { builder.setTitle(title) }

    fun setMessage(@StringRes message: Int) = apply { builder.setMessage(message) }

    fun setTitle(title: String) = apply { builder.setTitle(title) }

    fun setMessage(message: String) = apply { builder.setMessage(message) }

    fun setPositiveButton(text: String, listener: DialogInterface.OnClickListener?) =
        apply { builder.setPositiveButton(text, listener) }

    fun setPositiveButton(@StringRes text: Int, listener: DialogInterface.OnClickListener?) =
        apply { builder.setPositiveButton(text, listener) }

    fun setNegativeButton(@StringRes text: Int, listener: DialogInterface.OnClickListener?) =
        apply { builder.setNegativeButton(text, listener) }

    /** Shows the dialog and returns it. */
    fun show(): AlertDialog {
        if (imageLayout && image != 0) {
            builder.setView(ImageView(context).apply { setImageResource(image) })
        }
        params.onDismissListener?.let { builder.setOnDismissListener(it) }
        return builder.show()
    }
}
