/*
 * Rebuilds state from its saved form; the shared registryRestorer and identityRestorer instances
 * are created once in the companion.
 */
package app.state

// Kind 0 restores a registry from its saved map, kind 1 returns the value unchanged.
class RegistryRestorer(
    val kind: Int
) : (Any) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any): Any {
        when (this.kind) {
            0 -> {
                // The generic cast is unchecked, so only an input that is not a map fails here.
                return SaveableStateRegistry(input as MutableMap<Any, Any?>)
            }
            else /*1*/ -> {
                return input
            }
        }
    }

    companion object {
        @JvmField
        val registryRestorer: RegistryRestorer
        @JvmField
        val identityRestorer: RegistryRestorer
        init {
            registryRestorer = RegistryRestorer(0)
            identityRestorer = RegistryRestorer(1)
        }
    }
}
