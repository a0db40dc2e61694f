/*
 * A shared no-argument function that always returns null.
 */
package app.util

import kotlin.jvm.functions.Function0

object NullSupplier : Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }
}
