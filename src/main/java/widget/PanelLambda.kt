/*
 * Composable wrapper that keeps every argument of a lazy list call and passes them to
 * CoroutineUtils.lazyList when invoked, together with the composer it receives. Layout direction,
 * content padding, alignment, arrangement, fling and scroll settings are all forwarded as given.
 */
package widget

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import util.CoroutineUtils

class PanelLambda(
    private val modifier: Modifier,
    private val repository: Repository,
    private val contentPadding: PaddingValues,
    private val reverseLayout: Boolean,
    private val vertical: Boolean,
    private val flingBehavior: FlingBehavior,
    private val userScrollEnabled: Boolean,
    private val horizontalAlignment: Alignment.Horizontal,
    private val verticalArrangement: Arrangement.Vertical,
    private val verticalAlignment: Alignment.Vertical,
    private val horizontalArrangement: Arrangement.Horizontal,
    private val content: Function1<*, *>,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The p2 argument is ignored. The value changed is passed with its lowest bit set, while
     * changed1 and defaults are passed unchanged.
     */
    override fun invoke(p1: Composer, p2: Int) {
        CoroutineUtils.lazyList(
            modifier,
            repository,
            contentPadding,
            reverseLayout,
            vertical,
            flingBehavior,
            userScrollEnabled,
            horizontalAlignment,
            verticalArrangement,
            verticalAlignment,
            horizontalArrangement,
            content,
            p1,
            changed or 0x1,
            changed1,
            defaults
        )
    }
}
