/*
 * Holds one select clause: its owning select, parameter and optional blocks, plus the registration
 * handle and slot index that disposal uses.
 */
package app.coroutine.select

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.internal.Segment

internal class SelectClauseState<R>(
    @JvmField val select: SelectImplementation<R?>,
    @JvmField val param: Any?,
    @JvmField val selectBlock: Function3<*, *, *, *>? = null,
    @JvmField val processBlock: Function3<*, *, *, *>? = null,
    @JvmField val clauseFunction: Any? = null,
    @JvmField val completionBlock: Function3<*, *, *, *>? = null
) {
    /**
     * Either a Segment, used with index, or a DisposableHandle; anything else makes disposal do
     * nothing.
     */
    @JvmField var result: Any? = null
    /**
     * Stays -1 until a slot index is assigned.
     */
    @JvmField var index: Int = -1

    internal fun disposeHandle() {
        val handle = result
        if (handle is Segment<*>) {
            handle.onCancellation(index, null, select.context)
        } else {
            (handle as? DisposableHandle)?.dispose()
        }
    }

    internal suspend fun invokeClause(arg: Any?): Any? {
        // The unchecked cast assumes clauseFunction is a one-argument suspend function.
        @Suppress("UNCHECKED_CAST")
        return (clauseFunction as suspend (Any?) -> Any?).invoke(arg)
    }
}
