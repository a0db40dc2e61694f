package app.ui.state

import pointer.InputFilter
import pointer.InputScope

/**
 * Runs [StateCollector] for [owner] inside the event scope of the input.
 */
class ScopeLauncher(val owner: ListOwner) : suspend (InputScope) -> Unit {

    /**
     * The event scope is taken by casting the input scope to an input filter.
     */
    override suspend fun invoke(scope: InputScope) {
        (scope as InputFilter).awaitEvents(StateCollector(owner))
    }
}
