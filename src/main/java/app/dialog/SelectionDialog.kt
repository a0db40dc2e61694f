/*
 * Wraps an AlertDialog.Builder whose setters return this wrapper for chaining. The secondary
 * constructor turns it into a list chooser of photo actions instead of a message dialog. Dismiss
 * handling can be set by method or through params.dismissListener; both write to the same builder.
 * show and build both create and display the dialog.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import jp.co.oblato.miteneGPS.R

/**
 * The app's common message dialog, named by its screen-design id (e.g. "CMN_D02"): title, message
 * and up to three buttons; a button without a listener only closes the dialog.
 */
class SelectionDialog(context: Context, val dialogId: String) {

    /**
     * Public, so an option set on it directly is kept when the dialog is shown.
     */
    val mAlertDialogBuilder = AlertDialog.Builder(context)

    /** What the photo-source chooser's choice does (see the constructor with `hasImage`). */
    var listener: ((MenuAction) -> Unit)? = null

    /**
     * The photo-source chooser: take a photo, pick one and, when [hasImage], delete the current one;
     * the choice goes to [listener].
     */
    constructor(context: Context, hasImage: Boolean) : this(context, "PHOTO") {
        // DELETE is dropped when hasImage is false, so the positions shift: without an image,
        // position 2 is CANCEL; with one, it is DELETE.
        val actions = listOfNotNull(MenuAction.CAPTURE, MenuAction.SELECT, MenuAction.DELETE.takeIf { hasImage }, MenuAction.CANCEL)
        val labels = mapOf(
            MenuAction.CAPTURE to R.string.photo_capture, MenuAction.SELECT to R.string.photo_select,
            MenuAction.DELETE to R.string.photo_delete, MenuAction.CANCEL to R.string.photo_cancel
        )
        // which indexes the same actions list the labels were built from, so a position always
        // matches its action. With a null listener, a tap only closes the dialog.
        mAlertDialogBuilder.setItems(actions.map { context.getString(labels.getValue(it)) }.toTypedArray()) { _, which ->
            listener?.invoke(actions[which])
        }
    }

    fun setTitle(@StringRes title: Int) = apply { mAlertDialogBuilder.setTitle(title) }

    fun setMessage(@StringRes message: Int) = apply { mAlertDialogBuilder.setMessage(message) }

    fun setMessage(message: String) = apply { mAlertDialogBuilder.setMessage(message) }

    fun setPositiveButton(@StringRes text: Int, listener: DialogInterface.OnClickListener?) =
        apply { mAlertDialogBuilder.setPositiveButton(text, listener) }

    fun setNegativeButton(@StringRes text: Int, listener: DialogInterface.OnClickListener?) =
        apply { mAlertDialogBuilder.setNegativeButton(text, listener) }

    fun setNeutralButton(@StringRes text: Int, listener: DialogInterface.OnClickListener?) =
        apply { mAlertDialogBuilder.setNeutralButton(text, listener) }

    /**
     * Hidden from Java. Kotlin callers pass a lambda, and the default empty lambda makes the
     * button only close the dialog.
     */
    @JvmSynthetic
    fun setPositiveButton(@StringRes text: Int, action: () -> Unit = {}) =
        setPositiveButton(text, DialogInterface.OnClickListener { _, _ -> action() })

    @JvmSynthetic
    fun setNegativeButton(@StringRes text: Int, action: () -> Unit = {}) =
        setNegativeButton(text, DialogInterface.OnClickListener { _, _ -> action() })

    /** [listener] runs when the dialog closes, whichever way. */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) =
        apply { mAlertDialogBuilder.setOnDismissListener(listener) }

    /** Shows the dialog and returns it. */
    fun show(): AlertDialog = mAlertDialogBuilder.show()

    /** The chained form of [show]. */
    fun build(): AlertDialog = show()

    /** The dialog's settings, for callers that set them in place (`params.dismissListener = ...`). */
    val params: SelectionDialog get() = this

    /** Runs when the dialog closes, whichever way (the in-place form of [setOnDismissListener]). */
    var dismissListener: DialogInterface.OnDismissListener? = null
        set(value) {
            // Every assignment goes straight to the builder, so the last one before show wins, and
            // null removes the listener.
            field = value
            mAlertDialogBuilder.setOnDismissListener(value)
        }

    /**
     * A factory function that reads like a nested builder type at the call site.
     */
    companion object {
        /** A dialog named [tag], under the builder's name some screens create it by. */
        @JvmStatic
        fun Builder(context: Context, tag: String) = SelectionDialog(context, tag)
    }
}
