/*
 * Passes a CoroutineHost's six fields, in order a to f, to target.
 */
package app.flow

class StateCollector(private val target: suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?) {
    suspend operator fun invoke(values: CoroutineHost) {
        with(values) {
            target(a, b, c, d, e, f)
        }
    }
}
