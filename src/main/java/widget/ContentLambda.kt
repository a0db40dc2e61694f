/*
 * Composable body selected by kind. Kind 0 renders one item through an ItemContentProvider. Kind 1
 * converts a pixel length to dp, passes it as bottom padding, and calls the supplied content. Any
 * other kind renders a map with DisplayOptions through ContentRenderer.
 */
package widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import content.ContentRenderer
import model.DisplayOptions

class ContentLambda(
    private val target: Any,
    private val arg: Any,
    private val index: Int,
    private val flags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Builds kind 1: the density becomes target, the content becomes arg, and index holds a length
     * in pixels.
     */
    constructor(
        density: Density,
        index: Int,
        content: (PaddingValues, Composer, Int) -> Unit,
        flags: Int
    ) : this(density, content, index, flags, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                (target as ItemContentProvider).item(
                    arg as Item,
                    index,
                    p1,
                    flags or 0x1
                )
            }

            1 -> {
                // When the change bits masked with 0xB equal 2 and the composer allows skipping,
                // the group is skipped and its previous output is kept.
                if ((p2 and 0xB) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    // For example, index 48 at density 2.0 gives 24.dp.
                    val topPadding = with(target as Density) { index.toDp() }
                    val emptyPaddings = PaddingValues(0.dp, 0.dp, 0.dp, topPadding)
                    val content = arg as (PaddingValues, Composer, Int) -> Unit
                    // The flags are shifted right by 6 and masked with 0x70 to form the content's
                    // change bits; for example, flags 0x1C00 give 0x70.
                    content.invoke(emptyPaddings, p1, (flags shr 6) and 0x70)
                }
            }

            else -> {
                ContentRenderer.render(
                    target as DisplayOptions,
                    arg as Map<*, *>,
                    p1,
                    index or 0x1,
                    flags
                )
            }
        }
    }
}
