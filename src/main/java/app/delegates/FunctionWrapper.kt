/*
 * A FunctionAdapter whose delegate is always FalseSupplier, so any two instances compare equal and
 * share FalseSupplier's hash code.
 */
package app.delegates

import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper : FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return other is FunctionWrapper &&
                other is FunctionAdapter &&
                FalseSupplier == other.functionDelegate
    }

    override fun hashCode(): Int = FalseSupplier.hashCode()

    override fun getFunctionDelegate(): Function<*> =
        FalseSupplier
}
