package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1

/**
 * Turns each emitted Item into a Quad of four property values read by the selectors, then passes
 * it on to upstream.
 */
class QuadSelectFlow(
    val upstream: FlowCollector<Any?>,
    val firstSelector: KProperty1<Item, *>,
    val secondSelector: KProperty1<Item, *>,
    val thirdSelector: KProperty1<Item, *>,
    val fourthSelector: KProperty1<Item, *>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not an Item throws ClassCastException, so nothing reaches upstream.
        val source = value as Item
        val quad = Quad(
            firstSelector.get(source),
            secondSelector.get(source),
            thirdSelector.get(source),
            fourthSelector.get(source)
        )
        // Suspends until upstream finishes with the Quad.
        upstream.emit(quad)
    }
}
