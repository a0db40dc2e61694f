/*
 * Adapts a Composer/Int call into e_2.a, forwarding the stored arguments with bit 0 of changed
 * forced on.
 */
package app.ui

import com.bumptech.glide.e_2
import runtime.Composer

internal class ComposableRenderer(
    private val enabled: Boolean,
    private val itemContent: () -> Unit,
    private val changed: Int,
    private val mask: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        e_2.a(enabled, itemContent, p1, changed or 1, mask)
    }

}
