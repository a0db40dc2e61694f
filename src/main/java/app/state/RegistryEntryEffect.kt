/*
 * Registers a saved-value provider under a key as a disposable effect and returns a disposal bound
 * to that provider, registry and key.
 */
package app.state

import effect.RegistryEntryDisposal

import runtime.DisposableEffectScope

class RegistryEntryEffect(
    val value: SavedValueProvider,
    val registry: SaveableStateRegistry,
    val key: Any
) : (DisposableEffectScope) -> RegistryEntryDisposal {

    override fun invoke(scope: DisposableEffectScope): RegistryEntryDisposal {
        val registry = this.registry
        val entries = registry.entries
        val key = this.key
        if (entries.containsKey(key)) {
            throw IllegalArgumentException("Key " + key + " was used multiple times ")
        }
        // Drops any earlier saved value for the key, so from here on the key lives only in
        // entries.
        registry.savedValues.remove(key)
        registry.entries.put(key, this.value)
        return RegistryEntryDisposal(this.value, registry, key)
    }
}
