/*
 * A no-argument function that always returns null; the four shared instances differ only in their
 * stored kind value.
 */
package app.focus

import kotlin.jvm.functions.Function0

class NullInvoker(private val kind: Int) : Function0<Any?> {
    override operator fun invoke(): Any? = null

    companion object {
        val first = NullInvoker(0)
        val second = NullInvoker(1)
        val third = NullInvoker(2)
        val fourth = NullInvoker(3)
    }
}
