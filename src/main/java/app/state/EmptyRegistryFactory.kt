/*
 * Each call yields a new registry over its own empty map; only the factory instance is shared.
 */
package app.state

class EmptyRegistryFactory : () -> SaveableStateRegistry {

    override fun invoke(): SaveableStateRegistry {
        return SaveableStateRegistry(mutableMapOf())
    }

    companion object {
        @JvmField
        val emptyRegistry: EmptyRegistryFactory = EmptyRegistryFactory()
    }
}
