package app.workflow

import state.HistoryState

class FetchFirstCoroutine(
    private val source: HistoryBase,
    private val target: HistoryState
) {

    suspend operator fun invoke() {
        // The cast throws ClassCastException if source is not a HistoryAction, and smart-casts it
        // so repository is reachable.
        source as HistoryAction

        val results = mutableListOf<Any>()
        // the last argument selects how the callback handles each collected item
        source.repository.collect(FetchCallback(results, target, 1))
    }
}
