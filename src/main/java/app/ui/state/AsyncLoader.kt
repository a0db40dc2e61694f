package app.ui.state

import pointer.InputScope
import scopes.ScopeBuilder

/**
 * Runs [AsyncBlock] for [owner] in a new coroutine scope.
 */
class AsyncLoader(val owner: ListOwner) : suspend (InputScope) -> Unit {

    override suspend fun invoke(scope: InputScope) {
        // The block ends only after all coroutines launched in the new scope finish.
        ScopeBuilder.coroutineScope(AsyncBlock(scope, owner, null))
    }
}
