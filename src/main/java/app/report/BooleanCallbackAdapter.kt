/*
 * Adapts a Boolean callback to an Any? parameter by casting; a non-Boolean argument throws.
 */
package app.report

class BooleanCallbackAdapter : (Any?) -> Unit {
    val callback: (Boolean) -> Unit

    constructor(callback: Function1<Boolean, Unit>) {
        this.callback = callback
    }

    override fun invoke(p1: Any?) {
        val bool = p1 as Boolean
        callback.invoke(bool)
    }
}
