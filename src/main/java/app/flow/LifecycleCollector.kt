/*
 * Wraps a lifecycle owner and a flow so that collecting runs LoadDeviceCoroutine inside a new
 * coroutine scope.
 */
package app.flow

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LifecycleCollector(
    private val owner: LifecycleOwner,
    private val block: Flow<Any?>,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // coroutineScope suspends until the block and all its children finish.
        coroutineScope(LoadDeviceCoroutine(owner, block, collector))
    }
}
