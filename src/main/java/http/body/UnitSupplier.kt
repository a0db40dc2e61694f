/*
 * Supplies the VoidResult object as a zero-argument function, returning the same object on each
 * call.
 */
package http.body

object UnitSupplier : () -> VoidResult {
    override fun invoke(): VoidResult {
        return VoidResult
    }
}
