package app.ui.state

import kotlin.jvm.internal.Lambda
import runtime.Composer
import runtime.DefaultComposer
import text.Colors

/**
 * Calls [ComposeContent.MainContent] with the stored arguments; [type] selects how the flags are passed.
 */
class ContentRenderer(
    val content: Colors,
    val items: List<Any?>,
    val flags: Int,
    val type: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(_composer: Composer, changed: Int) {
        when(type) {
            // Type 0 may skip the group; any other type always recomposes with the stored flags
            // and bit 1 set.
            0 -> invoke1(_composer, changed)
            else -> ComposeContent.MainContent(content, items, _composer, flags or 1)
        }
    }

    fun invoke1(_composer: Composer, changed: Int) {
        // Nothing to redraw when the composer is skipping this group.
        if((changed and 0xb) == 2) {
            val composer = _composer as DefaultComposer
            if(composer.isSkipping()) {
                composer.skipGroup()
                return
            }
        }
        // Only bits 1 to 3 of the stored flags are kept, with 0x40 added.
        ComposeContent.MainContent(content, items, _composer, (flags and 0xe) or 0x40)
    }
}
