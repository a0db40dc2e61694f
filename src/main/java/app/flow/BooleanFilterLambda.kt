package app.flow

import kotlinx.coroutines.flow.FlowCollector

// Forwards a value downstream only while the flag is set.
class BooleanFilterLambda<T>(private val downstream: FlowCollector<T>) : suspend (Boolean, T) -> Unit {
    /**
     * A false flag drops the value silently; nothing is buffered for later.
     */
    override suspend operator fun invoke(flag: Boolean, value: T) {
        if (flag) downstream.emit(value)
    }
}
