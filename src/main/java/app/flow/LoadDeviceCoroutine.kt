/*
 * Wraps one flow collection as a suspend block that takes a scope. invoke suspends until block
 * finishes emitting into collector, and an exception from either ends it.
 */
package app.flow

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The child-scope block of a [LifecycleCollector]: collects [block] into [collector]; the scope
 * ends when the flow completes.
 */
class LoadDeviceCoroutine(
    private val owner: LifecycleOwner,
    private val block: Flow<Any?>,
    private val collector: FlowCollector<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block.collect(collector)
    }
}
