/*
 * A shared provider function that returns null on every call.
 */
package app.state

class NullProviderFactory : () -> Any? {

    override fun invoke(): Any? {
        return null
    }

    companion object {
        @JvmField
        val nullProvider: NullProviderFactory = NullProviderFactory()
    }
}
