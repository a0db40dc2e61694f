/*
 * Captures an editor, an enabled flag and a changed mask so that EditorToolbar can be called again
 * with any Composer.
 */
package app.ui.state

import com.bumptech.glide.FieldHelpers
import kotlin.jvm.internal.Lambda
import runtime.Composer
import selection.Editor

/**
 * Calls [FieldHelpers.EditorToolbar] with the stored arguments.
 */
class ContentInvoker(val editor: Editor, val enabled: Boolean, val changed: Int) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The mask argument is unused. The stored mask is sent with bit 1 set, so 0 becomes 1.
     */
    override fun invoke(composer: Composer, mask: Int) = FieldHelpers.EditorToolbar(
        editor,
        enabled,
        composer,
        changed or 1)
}
