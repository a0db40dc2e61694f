/*
 * A no-argument function returning null, with one shared instance.
 */
package app.functions

class NullProvider : () -> Any? {
    override fun invoke() = null

    companion object {
        val NULL_PROVIDER = NullProvider()
    }
}
