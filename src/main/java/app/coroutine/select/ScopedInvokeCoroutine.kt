/*
 * Waits for a select's outcome and resumes the stored continuation with it. A thrown error goes
 * through the same dispatcher check but resumes with the exception instead of a value.
 */
package app.coroutine.select

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

// 選択結果を待ち、その結果（または例外）で呼び出し元の継続を再開する
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalStdlibApi::class)
internal suspend fun <R> SelectBuilderImpl<R>.scopedInvoke() {
    val result = try {
        // Which await runs depends on whether the state currently holds a clause state.
        if (state.value is SelectClauseState<*>) awaitClauseResult() else awaitSelectResult()
    } catch (e: Throwable) {
        val dispatcher = continuation.context[CoroutineDispatcher]
        if (dispatcher != null) {
            // With a dispatcher present, resumption happens undispatched, in the calling thread.
            with(continuation) { dispatcher.resumeUndispatchedWithException(e) }
        } else {
            continuation.resumeWithException(e)
        }
        return
    }
    val dispatcher = continuation.context[CoroutineDispatcher]
    if (dispatcher != null) {
        with(continuation) { dispatcher.resumeUndispatched(result) }
    } else {
        continuation.resume(result)
    }
}
