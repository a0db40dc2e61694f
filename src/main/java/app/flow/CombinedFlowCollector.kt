/*
 * Turns each incoming SettingsKey into a SettingsBundle by running six selectors on it, then emits
 * that bundle to the wrapped collector, so each upstream key yields one bundle downstream.
 */
package app.flow

import app.reflection.Selector
import kotlinx.coroutines.flow.FlowCollector

class CombinedFlowCollector<P1, P2, P3, P4, P5, P6>(
    private val upstream: FlowCollector<SettingsBundle>,
    private val p1: Selector<SettingsKey, P1>,
    private val p2: Selector<SettingsKey, P2>,
    private val p3: Selector<SettingsKey, P3>,
    private val p4: Selector<SettingsKey, P4>,
    private val p5: Selector<SettingsKey, P5>,
    private val p6: Selector<SettingsKey, P6>
) : FlowCollector<SettingsKey> {
    override suspend fun emit(value: SettingsKey) {
        // All six selectors run before emit is called, so if any get throws, nothing is emitted
        // for that key.
        upstream.emit(
            SettingsBundle(
                h05 = p1.get(value),
                e05 = p2.get(value),
                y04 = p3.get(value),
                w05 = p4.get(value),
                x04 = p5.get(value),
                e04 = p6.get(value)
            )
        )
    }
}
