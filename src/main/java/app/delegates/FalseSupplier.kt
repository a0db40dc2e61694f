/*
 * A singleton no-argument function that always returns false.
 */
package app.delegates

object FalseSupplier : Function0<Boolean> {
    override fun invoke(): Boolean {
        return false
    }
}
