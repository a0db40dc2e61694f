/*
 * Wraps a FlowCollector and, by kind, filters or checks each value before handing it on. Kinds 1
 * and 2 keep back-stack entries whose navigator name passes l_2.p against a fixed string. Kind 4
 * passes a whole inner flow to l_2.S, and the other kinds guard against empty maps, an inactive
 * context or null.
 */
package app.compose

import com.prolificinteractive.materialcalendarview.l_2
import common.CommonHelpers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import navigation.BackStackEntry
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SwitchingCollector(val delegate: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> if ((value as Map<*, *>).isNotEmpty()) delegate.emit(value)
            // The filtered list is emitted even when empty, so each upstream value reaches the
            // delegate.
            1 -> delegate.emit((value as List<*>).filter { l_2.p((it as BackStackEntry).destination.navigatorName, "composable") })
            2 -> delegate.emit((value as List<*>).filter { l_2.p((it as BackStackEntry).destination.navigatorName, "animatedComposable") })
            3 -> {
                CommonHelpers.ensureActive(currentCoroutineContext())
                delegate.emit(value)
            }
            4 -> collectValue(value as Flow<*>)
            else -> if (value != null) delegate.emit(value)
        }
    }

    // The shared helper takes the continuation as its first argument
    suspend fun collectValue(params: Flow<*>) {
        // If l_2.S returns the suspension marker the coroutine suspends until resumed; any other
        // return value is the result at once.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> l_2.S(continuation, params, delegate) }
    }
}
