/*
 * Adapts a focus search to a function over SearchScope. Kind 0 runs
 * LoadActionRangeCoroutine.searchFocus, and any other kind runs EmitContinuation.searchFallback,
 * each with the same source, target, direction and predicate.
 */
package app.focus

import app.search.LoadActionRangeCoroutine
import app.ui.state.EmitContinuation
import widget.SearchScope
import kotlin.jvm.functions.Function1

class SearchBeyondBoundsFunction(
    private val source: FocusModifier,
    private val target: FocusModifier,
    private val direction: Int,
    private val predicate: Function1<FocusModifier, Boolean>,
    private val kind: Int
) : Function1<SearchScope, Boolean?>  {
    fun searchBeyondBounds(scope: SearchScope): Boolean? {
        val found = when (kind) {
            0 -> LoadActionRangeCoroutine.searchFocus(source, target, direction, predicate)
            else -> EmitContinuation.searchFallback(source, target, direction, predicate)
        }
        // null when nothing was found and the scope reports the origin as blocked
        return if (!found && scope.link.origin.let { origin -> scope.rules.isBlocked(origin, scope.origin) }) {
            null
        } else {
            found
        }
    }

    override fun invoke(p1: SearchScope): Boolean? {
        return searchBeyondBounds(p1)
    }

}
